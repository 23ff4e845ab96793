/*
 * Comparator for sorting AddressBook entries into index-letter sections, comparing nothing but
 * getSortLetters().
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.response.AddressBook;

import java.util.Comparator;

/**
 * Orders address book entries by their sort letter: "@" first, "#" last, A to Z between.
 */
public class AddressSearchState implements Comparator<AddressBook> {

    @Override
    public int compare(AddressBook o1, AddressBook o2) {
        if (o1.getSortLetters().equals(o2.getSortLetters())) {
            return 0;
        }

        // Reached only for different letters, so "@" against "#" returns -1 here, and "@" against
        // "B" also gives -1.
        if (o1.getSortLetters().equals("@")
                || o2.getSortLetters().equals("#")) {
            return -1;
        }

        if (o1.getSortLetters().equals("#")
                || o2.getSortLetters().equals("@")) {
            return 1;
        }
        // Other letters fall back to String order, e.g. "A" against "C" gives -2, so A sorts
        // before C.
        return o1.getSortLetters().compareTo(o2.getSortLetters());
    }
}
