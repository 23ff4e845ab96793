/*
 * Adapter callbacks for the call-record row: a hook once each holder is built, and binding by
 * position.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public interface HistoricalCallBinder {
    
    void bindCallHolder(HistoricalViewHolders.CallRecordViewHolder holder, int position) ;
    
    void onCallHolderCreated(HistoricalViewHolders.CallRecordViewHolder holder, View rootView, ViewGroup parent) ;
}
