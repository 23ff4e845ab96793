/*
 * Callbacks an adapter implements so the delegator can build and fill image view holders.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public interface MyReportImageAdapterBinder
{

	void bindImageViewHolder( MyReportImageHolders.ImageViewHolder holder, int position );

	void createImageViewHolder( MyReportImageHolders.ImageViewHolder holder, View view, ViewGroup parent );
}
