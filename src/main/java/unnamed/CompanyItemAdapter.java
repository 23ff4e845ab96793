/*
 * Shows CompanyData rows in a RecyclerView, each inflated from fragment_company_item and labelled
 * with its companyName. Rows come from the companies list, which this class never fills itself;
 * getItemCount and onBindViewHolder both read it directly.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.CompanyData;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per company; a tap hands the company to the listener.
 */
public class CompanyItemAdapter extends RecyclerView.Adapter<CompanyItemHolders.CompanyItemViewHolder> {

  public interface OnCompanyClickListener {
    void onCompanyClick(CompanyData data);
  }

  private final LayoutInflater inflater;
  /**
   * Starts empty, so the list shows no rows until something fills it.
   */
  protected List<CompanyData> companies = new ArrayList<>();
  private OnCompanyClickListener listener;

  public CompanyItemAdapter(Context context) {
    inflater = LayoutInflater.from(context);
  }

  public void setOnCompanyClickListener(OnCompanyClickListener listener) {
    this.listener = listener;
  }

  @Override public CompanyItemHolders.CompanyItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new CompanyItemHolders.CompanyItemViewHolder(inflater.inflate(R.layout.fragment_company_item, parent, false));
  }

  @Override public void onBindViewHolder(CompanyItemHolders.CompanyItemViewHolder holder, int position) {
    // Final so the click handler keeps this position's company; a recycled holder gets a new
    // handler on each bind.
    final CompanyData company = companies.get(position);
    holder.textView.setText(company.companyName);
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // The listener is read at tap time, so one set after binding still gets taps; with none
        // set, taps do nothing.
        if (listener != null) {
          listener.onCompanyClick(company);
        }
      }
    });
  }

  @Override public int getItemCount() {
    return companies.size();
  }
}
