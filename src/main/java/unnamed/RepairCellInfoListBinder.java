/*
 * Adapter hook that fills a cell list row for its position.
 */
package unnamed;

// 选择小区界面 展示列表 绑定相关item信息
public interface RepairCellInfoListBinder {

    void bindViewHolder(RepairCellInfoViewHolders.CellInfoViewHolder holder, int position);
}
