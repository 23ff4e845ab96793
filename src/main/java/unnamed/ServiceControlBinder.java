/*
 * Adapter callbacks for the service-control row: a hook once each holder is created, then binding
 * by position.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public interface ServiceControlBinder {
    
    void bindItemHolder(ServiceControlViewHolders.ServiceControlViewHolder holder, int position) ;
    
    void onItemHolderCreated(ServiceControlViewHolders.ServiceControlViewHolder holder, View rootView, ViewGroup parent) ;
}
