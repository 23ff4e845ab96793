/*
 * Binds a list of sign-in results with one row per company. Each row shows the company name, a
 * check icon when the company code equals the current one, and a divider line on every row but the
 * last. A tap on the row is handed to the listener. The current code is fixed when the adapter is
 * built, so moving the check to another company needs a new adapter.
 */
package com.jalnovia.propertycommunity.ui.main;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.SignInResultData;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.CompanyAdapterBinder;
import unnamed.CompanyItemHolders;

/**
 * The companies a staff member signs in for; the current one carries the check icon.
 */
public class CompanyAdapter extends ListAdapter<List<SignInResultData>> implements CompanyAdapterBinder {

    /**
     * The row layout and its views for the annotated-adapter library; each ViewField name becomes
     * the holder field used in bindViewHolder, such as holder.textView.
     */
    @ViewType(layout = R.layout.fragment_company_item, views = {
            @ViewField(id = R.id.fragment_company_item_text, name = "textView", type = TextView.class),
            @ViewField(id = R.id.fragment_company_item_layout, name = "layout", type = RelativeLayout.class),
            @ViewField(id = R.id.fragment_company_item_icon, name = "iconView", type = ImageView.class),
            @ViewField(id = R.id.fragment_company_item_line, name = "lineView", type = View.class)
    })
    public final int viewType = 0;

    /**
     * Compared with each company's code to place the check icon; it never changes during the
     * adapter's life.
     */
    private final String currentCompanyCode;
    private final CompanyClickListener listener;

    public CompanyAdapter(Context context, String currentCompanyCode, CompanyClickListener listener) {
        super(context);
        this.currentCompanyCode = currentCompanyCode;
        this.listener = listener;
    }

    @Override
    public void bindViewHolder(CompanyItemHolders.CompanyItemViewHolder holder, int position) {
        // Declared final so the click listener captures this row's company.
        final SignInResultData company = items.get(position);
        holder.textView.setText(company.getCompanyName());
        // A null code never matches, so that row gets no icon. INVISIBLE keeps the icon's space,
        // so names stay aligned. Example: with current code "A" and rows "A" and "B", only the
        // first row shows the icon.
        holder.iconView.setVisibility(company.getCompanyCode() != null && company.getCompanyCode().equals(currentCompanyCode) ? View.VISIBLE : View.INVISIBLE);
        // With 3 items, position 2 is the last and hides its divider; positions 0 and 1 show
        // theirs.
        holder.lineView.setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);
        // A new listener is set on every bind, replacing the one left over from the row this
        // holder showed before.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCompanyClick(company);
            }
        });
    }

    public interface CompanyClickListener {
        void onCompanyClick(SignInResultData company);
    }
}
