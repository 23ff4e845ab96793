/*
 * Plain data holder for a repair entry's title, content, image URL and type; only title and image
 * URL can be read back.
 */
package unnamed;

public class RepairItem {
    private String title;
    private String content;
    private String imageUrl;
    private int type;
    public String getTitle() {
        return title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }



    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
