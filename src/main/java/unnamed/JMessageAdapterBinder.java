/*
 * Callback the message list adapter implements to fill each row's holder.
 */
package unnamed;

public interface JMessageAdapterBinder {
    void bindViewHolder(JMessageViewHolders.JMessageViewHolder holder, int position);
}
