/*
 * Callbacks a cost-info adapter implements so that CostInfoDelegator can hand it each of three
 * holder kinds. A created hook runs once, right after a holder is built from its layout, and a
 * bind call runs with the adapter position.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public interface CostInfoBinder {
    
    void bindCostLineHolder(CostInfoViewHolders.CostLineViewHolder holder, int position) ;
    
    void onCostLineHolderCreated(CostInfoViewHolders.CostLineViewHolder holder, View rootView, ViewGroup parent) ;
    
    void bindCostTimeHolder(CostInfoViewHolders.CostTimeViewHolder holder, int position) ;
    
    void onCostTimeHolderCreated(CostInfoViewHolders.CostTimeViewHolder holder, View rootView, ViewGroup parent) ;
    
    void bindCostTypeHolder(CostInfoViewHolders.CostTypeViewHolder holder, int position) ;
    
    void onCostTypeHolderCreated(CostInfoViewHolders.CostTypeViewHolder holder, View rootView, ViewGroup parent) ;
}
