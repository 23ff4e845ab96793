/*
 * Binds one CompanyItemViewHolder to the company at a given position.
 */
package unnamed;

/**
 * Implemented by the company list adapter of the home screen.
 */
public interface CompanyAdapterBinder {
    void bindViewHolder(CompanyItemHolders.CompanyItemViewHolder holder, int position);
}
