/*
 * Declares the bind call that VisitorRecordAdapterDelegator makes for each record row.
 */
package unnamed;

public interface VisitorRecordBinder {
    void bindViewHolder(VisitorRecordHolders.RecordViewHolder h, int position);
}
