/*
 * Callback that the delegator uses to bind a title row by position.
 */
package unnamed;

public interface HelpCenterRecyclerViewAdapterBinder{

  void bindViewHolder(HelpCenterViewHolders.TitleViewHolder con, int pos);


}
