/*
 * Binds address book entries into rows described by the @ViewType annotation, with a section
 * header per sort letter. getHeaderId turns the first character of each entry's sort letters into
 * a header id, so neighbouring rows with the same first character share one header, and
 * onBindHeaderViewHolder prints that same character. getPositionForLetter tells a caller where a
 * letter's section starts. Row taps and the call button are wired again on every bind, using the
 * entry at that position.
 */
package com.jalnovia.propertycommunity.ui.addressbook;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.AddressBook;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;
import com.bumptech.glide.Glide;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.AddressBookAdapterBinder;
import unnamed.AddressBookHolders;
import unnamed.CallPhoneDialog;

/**
 * Lists address book entries under their sort letter. Tapping a row reports the entry; the call
 * button opens the call dialog for the entry's phone.
 */
public class AddressBookAdapter extends ListAdapter<List<AddressBook>> implements AddressBookAdapterBinder {

    public interface OnAddressClickListener {
        void onAddressClick(AddressBook addressBook);
    }

    /**
     * The annotation describes the row layout and its views; the AddressBookHolders and
     * AddressBookAdapterBinder types supply the holder fields headView, nameText, telText, callBtn
     * and rLayout used in bindViewHolder. 0 is the only view type.
     */
    @ViewType(
            layout = R.layout.address_book_item,
            views = {
                    @ViewField(id = R.id.contacts_head, name = "headView", type = ImageView.class),
                    @ViewField(id = R.id.contacts_name, name = "nameText", type = TextView.class),
                    @ViewField(id = R.id.contacts_tel, name = "telText", type = TextView.class),
                    @ViewField(id = R.id.contacts_callbtn, name = "callBtn", type = ImageView.class),
                    @ViewField(id = R.id.rLayout, name = "rLayout", type = RelativeLayout.class)
            }
    )
    public final int viewType = 0;

    /**
     * May be null; row taps are then ignored.
     */
    private OnAddressClickListener listener;

    public AddressBookAdapter(Context context, OnAddressClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public long getHeaderId(int position) {
        // Uses the char value as the id, e.g. "A..." gives 65. Every entry needs a non-empty sort
        // letter string here, and the test is case-sensitive, so "a" and "A" get different
        // headers.
        return this.getItems().get(position).getSortLetters().charAt(0);
    }

    /**
     * Returns the first index whose sort letter starts with letter, or -1 when none does.
     */
    public int getPositionForLetter(char letter) {
        // Linear scan from the top, so the first match wins. The entry's sort string is
        // upper-cased but letter is not, so callers must pass an uppercase letter: with entries
        // "A", "b", "C", letter 'B' returns 1 while 'b' returns -1.
        for (int i = 0; i < this.getItemCount(); i++) {
            String sortStr = this.items.get(i).getSortLetters();
            // Null sort strings are skipped; an empty one would still throw at charAt(0).
            if (sortStr != null && sortStr.toUpperCase().charAt(0) == letter) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // Reuses the inspection task list header layout, whose root must be a TextView because
        // onBindHeaderViewHolder casts itemView to one.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_inspertion_task_list_view_header, parent, false);
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(view){};
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView head = (TextView) holder.itemView;
        head.setText(String.valueOf(this.getItems().get(position).getSortLetters().charAt(0)));
    }

    @Override
    public void bindViewHolder(AddressBookHolders.AddressBookViewHolder holder, int position) {
        final AddressBook addressBook = items.get(position);
        holder.nameText.setText(addressBook.getStaffName());
        // Same second line as the pinned row of AddressListFragment: "job-dept", either one alone,
        // or blank.
        String job = addressBook.getJob();
        String dept = addressBook.getDeptName();
        // Null and empty are both treated as missing, e.g. job "Manager" with dept "" shows just
        // "Manager".
        boolean hasJob = job != null && !"".equals(job);
        boolean hasDept = dept != null && !"".equals(dept);
        if (hasJob && hasDept) {
            holder.telText.setText(job + "-" + dept);
        } else if (hasJob) {
            holder.telText.setText(job);
        } else if (hasDept) {
            holder.telText.setText(dept);
        } else {
            // Clearing the text matters because a recycled holder would otherwise keep the
            // previous row's second line.
            holder.telText.setText("");
        }
        // The placeholder shows while the picture loads, and the load is tied to the holder view's
        // context.
        Glide.with(holder.headView.getContext())
                .load(addressBook.getPic())
                .placeholder(R.drawable.address_head_backgroud)
                .centerCrop()
                .crossFade()
                .into(holder.headView);
        // addressBook is final so the anonymous listeners capture this row's entry; they are
        // replaced on every bind, so a recycled row never keeps the previous entry's handler.
        holder.callBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null or empty phone makes the button do nothing.
                if (addressBook.getStaffTel() != null && !"".equals(addressBook.getStaffTel())) {
                    CallPhoneDialog dialog = new CallPhoneDialog(view.getContext(), 0);
                    // Keeps the same show-then-setPhone order as AddressBookDetailActivity.
                    dialog.show();
                    dialog.setPhone(addressBook.getStaffTel());
                }
            }
        });
        // The tap target is the rLayout view, not the whole itemView.
        holder.rLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAddressClick(addressBook);
                }
            }
        });
    }
}
