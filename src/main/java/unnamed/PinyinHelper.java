/*
 * getInstance hands out one shared helper. getPinyin walks the text one char at a time and maps
 * each char in the basic CJK range to a letter by placing it among ordered boundary characters
 * with a Chinese collator.
 */
package unnamed;

import java.text.Collator;
import java.util.Locale;

/**
 * Turns Chinese text into the first pinyin letter of each character, which is all the sorted lists
 * use. Letters follow the pinyin collation of Locale.CHINA; other characters are kept as they are.
 */
public class PinyinHelper {

    private static final String[] BOUNDARIES = {"阿", "芭", "擦", "搭", "蛾", "发", "噶", "哈", "击", "喀", "垃",
            "妈", "拿", "哦", "啪", "期", "然", "撒", "塌", "挖", "昔", "压", "匝"};
    private static final String LETTERS = "abcdefghjklmnopqrstwxyz";

    private static PinyinHelper instance;

    private final Collator collator = Collator.getInstance(Locale.CHINA);

    public static synchronized PinyinHelper getInstance() {
        if (instance == null) {
            instance = new PinyinHelper();
        }
        return instance;
    }

    public String getPinyin(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '\u4e00' && c <= '\u9fa5') {
                int index = -1;
                // The loop keeps the last k whose boundary c sorts at or after, so with ascending
                // boundaries a c that falls between entries 2 and 3 gets index 2, the letter 'c'.
                for (int k = 0; k < BOUNDARIES.length; k++) {
                    if (collator.compare(String.valueOf(c), BOUNDARIES[k]) >= 0) {
                        index = k;
                    }
                }
                // A c that sorts before the first boundary leaves index at -1 and is appended
                // unchanged.
                builder.append(index < 0 ? c : LETTERS.charAt(index));
            } else {
                builder.append(c);
            }
        }
        return builder.toString();
    }
}
