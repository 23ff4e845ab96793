/*
 * View contract that receives an order count string together with a tag.
 */
package unnamed;

public interface GdCountView extends MvpView {

    void showGdCount(String orderCount,String tag);
}
