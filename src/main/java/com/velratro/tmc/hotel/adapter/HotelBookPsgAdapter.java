/*
 * Builds one editable row per passenger for a hotel booking form from a list of UserBean entries,
 * and writes user edits straight back into those same bean objects. Each getView call reads
 * company and cost/project settings through AppUtils and MUtils to pick which fields show, whether
 * they are typed or picked, and which hint they get. Deleting a row is handled here by removing it
 * from the shared list. Choosing a cost center or project, and opening the passenger's details,
 * are passed to the host through OnPsgClickListener with the row position.
 */
package com.velratro.tmc.hotel.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.MUtils;
import com.velratro.tmc.utils.SpUtil;

import java.util.List;

import net.my.lib.UserBean;
import net.my.lib.Utils;

public class HotelBookPsgAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Holds the caller's own list reference, so deletions and field edits made in this adapter are
     * visible to whoever passed the list in.
     */
    private List<UserBean> list;
    private List<List<UserBean>> totalLists;

    public HotelBookPsgAdapter(Context context, List<UserBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list shows zero rows instead of failing.
        return list != null ? list.size() : 0;
    }

    private OnPsgClickListener listener;

    public void setListener(OnPsgClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Object getItem(int position) {
        // Entries may be null; getView treats a null entry as a row with blank text.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Host callbacks keyed by row position; onPsgDelClick carries no position because the row has
     * already been removed from the list when it fires.
     */
    public interface OnPsgClickListener {
        void onPsgDelClick();

        void onCostCenterClick(int position);

        void onProjectCenterClick(int position);

        void onTotalItemClick(int position);

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A new view is inflated on every call and convertView is ignored, so each row's views and
        // listeners are built fresh against the current position.
        View itemView = inflater.inflate(R.layout.hotel_item_trip_approve_book_psg, parent, false);
        TextView tvPsgName = itemView.findViewById(R.id.item_hotel_book_psg_name);
        ImageView tvDelPsg = itemView.findViewById(R.id.item_hotel_book_psg_del);
        TextView tvPhone = itemView.findViewById(R.id.hotel_psg_phone);
        ImageView iv_psg_jump_arrow = itemView.findViewById(R.id.item_psg_jump_arrow_iv);

        LinearLayout ll_cost_center = itemView.findViewById(R.id.ll_cost_center);
        TextView tvCostCenter = itemView.findViewById(R.id.item_psg_cost_center);
        LinearLayout llProjectCenter = itemView.findViewById(R.id.ll_project_center);
        TextView tvProjectCenter = itemView.findViewById(R.id.item_psg_project_center_tv);
        EditText etProjectName = itemView.findViewById(R.id.item_psg_project_center_et);
        TextView tvShowname = itemView.findViewById(R.id.tv_project_desc);
        ImageView ivShowNameArrow = itemView.findViewById(R.id.iv_project_arrow);
        LinearLayout llShowCode = itemView.findViewById(R.id.ll_showcode);
        EditText etShowCode = itemView.findViewById(R.id.item_psg_showcode);

        ImageView projectIv = itemView.findViewById(R.id.item_view_del);
        ImageView showCodeIv = itemView.findViewById(R.id.item_showcode_del);
        TextView tvdept = itemView.findViewById(R.id.item_trip_deptname);

        LinearLayout costInputLl = itemView.findViewById(R.id.item_psg_cost_input_ll);
        EditText etCostInput = itemView.findViewById(R.id.item_psg_cost_center_input);
        ImageView costInputIv = itemView.findViewById(R.id.item_psg_cost_input_del);
        ImageView iv_trip_book_cost_arrow = itemView.findViewById(R.id.item_trip_apply_cost_arrow);

        LinearLayout projectInputLl = itemView.findViewById(R.id.item_psg_project_input_ll);
        EditText etProjectInput = itemView.findViewById(R.id.item_psg_project_center_input);
        ImageView projectInputIv = itemView.findViewById(R.id.item_psg_project_input_del);

        // A null entry renders as an empty name and department rather than throwing.
        tvPsgName.setText(list.get(position) == null ? "" : list.get(position).getName());
        tvdept.setText(list.get(position) == null ? "" : list.get(position).getDeptname());
        UserBean userBean = SpUtil.getObject(Utils.getContext(), UserBean.class);
        // The delete icon is hidden only when a stored UserBean exists and its getIfallowbook() is
        // 0. If no user is stored, deletion stays available. INVISIBLE keeps the icon's space in
        // the row layout.
        int deleteState = (userBean != null && userBean.getIfallowbook() == 0) ? View.INVISIBLE : View.VISIBLE;
        tvDelPsg.setVisibility(deleteState);

        // In this mode the item number and show code are typed directly into EditTexts. The
        // project arrow and picked-text view are hidden, so no project picker is offered.
        if (AppUtils.isBiKeCom(context)) {
            llShowCode.setVisibility(View.VISIBLE);
            tvShowname.setText("SHOWNAME");
            ivShowNameArrow.setVisibility(View.GONE);
            tvProjectCenter.setVisibility(View.GONE);
            etProjectName.setVisibility(View.VISIBLE);
            String projectName = list.get(position) == null ? "" : list.get(position).getItemNumber();
            etProjectName.setText(projectName);
            etShowCode.setText(list.get(position) == null ? "" : list.get(position).getShowCode());
        } else {
            llShowCode.setVisibility(View.GONE);
            tvShowname.setText("项目");
            ivShowNameArrow.setVisibility(View.VISIBLE);
            tvProjectCenter.setVisibility(View.VISIBLE);
            etProjectName.setVisibility(View.GONE);
            String projectCenter = list.get(position) == null ? "" : list.get(position).getItemNumber();
            tvProjectCenter.setText(projectCenter);
        }
        String isCostCenterInput = MUtils.getCostInfoInput(context);
        String isProjectCenterInput = MUtils.getProjectInfoInput(context);
        // The typed-or-picked choice for cost and project applies only outside the isBiKeCom mode;
        // in that mode the cost center is always display text.
        if (!AppUtils.isBiKeCom(context)) {
            if ("1".equals(isCostCenterInput)) {
                costInputLl.setVisibility(View.VISIBLE);
                tvCostCenter.setVisibility(View.GONE);
                String costCenter = list.get(position) == null ? "" : list.get(position).getCostName();
                etCostInput.setText(costCenter);
            } else {
                costInputLl.setVisibility(View.GONE);
                tvCostCenter.setVisibility(View.VISIBLE);
                String costCenter = list.get(position) == null ? "" : list.get(position).getCostName();
                tvCostCenter.setText(costCenter);
            }
            if ("1".equals(isProjectCenterInput)) {
                projectInputLl.setVisibility(View.VISIBLE);
                tvProjectCenter.setVisibility(View.GONE);
                String projectItem = list.get(position) == null ? "" : list.get(position).getItemNumber();
                etProjectInput.setText(projectItem);
            } else {
                projectInputLl.setVisibility(View.GONE);
                tvProjectCenter.setVisibility(View.VISIBLE);
                String projectItem = list.get(position) == null ? "" : list.get(position).getItemNumber();
                tvProjectCenter.setText(projectItem);

            }
        } else {
            tvCostCenter.setText(list.get(position) == null ? "" : list.get(position).getCostName());
        }

        String isCostFlag = MUtils.getCostCenterFlag(context);
        String isProjectFlag = MUtils.getProjectCenterFlag(context);
        // Flag "2" hides the whole row. "1" and "3" each set their own hint on the picked-text
        // view. Any other value leaves the row visible with the layout's hint.
        if ("2".equals(isCostFlag)) {
            ll_cost_center.setVisibility(View.GONE);
        } else {
            ll_cost_center.setVisibility(View.VISIBLE);
            if ("1".equals(isCostFlag)) {
                tvCostCenter.setHint("请选择成本中心（必填）");
            } else if ("3".equals(isCostFlag)) {
                tvCostCenter.setHint("请选择成本中心");
            }
        }
        if ("2".equals(isProjectFlag)) {
            llProjectCenter.setVisibility(View.GONE);
        } else {
            llProjectCenter.setVisibility(View.VISIBLE);
            if ("1".equals(isProjectFlag)) {
                tvProjectCenter.setHint("请选择项目（必填）");
            } else if ("3".equals(isProjectFlag)) {
                tvProjectCenter.setHint("请选择项目");
            }

        }
        // A missing entry and an empty mobile number both give a blank phone field.
        if (list.get(position) == null) {
            tvPhone.setText("");
        } else {
            if (!TextUtils.isEmpty(list.get(position).getMobile())) {
                tvPhone.setText(list.get(position).getMobile());
            } else {
                tvPhone.setText("");
            }
        }

        tvDelPsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing shifts every later entry down one place. notifyDataSetChanged rebuilds
                // all rows, so each row captures its new position again. The host is told only
                // after the list has changed.
                list.remove(position);
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onPsgDelClick();
                }
            }
        });
        iv_trip_book_cost_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCostCenterClick(position);
                }
            }
        });
        // Watchers are attached after the fields were filled above, so that initial setText
        // neither writes back into the bean nor toggles the clear icons. Those icons react only to
        // later edits.
        if (AppUtils.isBiKeCom(context)) {
            etProjectName.addTextChangedListener(new MyEditTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {

                    // Each keystroke stores the whole current text as the item number. The clear
                    // icon shows only while the text is non-empty.
                    if (list.get(position) != null) {
                        list.get(position).setItemNumber(s.toString());
                        if (!TextUtils.isEmpty(s.toString())) {
                            projectIv.setVisibility(View.VISIBLE);
                        } else {
                            projectIv.setVisibility(View.GONE);
                        }
                    }
                }
            });
            etShowCode.addTextChangedListener(new MyEditTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    if (list.get(position) != null) {
                        list.get(position).setShowCode(s.toString());
                        if (!TextUtils.isEmpty(s.toString())) {
                            showCodeIv.setVisibility(View.VISIBLE);
                        } else {
                            showCodeIv.setVisibility(View.GONE);
                        }
                    }

                }
            });
        } else {
            // Outside isBiKeCom mode, project selection is delegated to the host through this
            // arrow.
            ivShowNameArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onProjectCenterClick(position);
                    }
                }
            });
        }
        iv_psg_jump_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTotalItemClick(position);
                }
            }
        });
        projectIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText("") also fires the watcher above, which hides the clear icon and stores
                // an empty item number. The explicit reset below repeats that.
                etProjectName.setText("");
                if (list.get(position) != null) {
                    list.get(position).setItemNumber("");
                }
            }
        });

        showCodeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etShowCode.setText("");
                if (list.get(position) != null) {
                    list.get(position).setShowCode("");
                }
            }
        });

        projectInputIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etProjectInput.setText("");
                // Clears the project id as well as the name, so a typed name cannot remain paired
                // with an id chosen earlier.
                list.get(position).setItemNumber("");
                list.get(position).setItemNumberId("");
            }
        });
        etProjectInput.addTextChangedListener(new MyEditTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (list.get(position) == null) {
                    return;
                }
                // Non-empty text updates only the name and keeps any existing id. For example,
                // editing "A1" to "A12" keeps the old id, while deleting all text clears both the
                // name and the id.
                if (!TextUtils.isEmpty(editable.toString())) {
                    list.get(position).setItemNumber(editable.toString());
                    projectInputIv.setVisibility(View.VISIBLE);
                } else {
                    list.get(position).setItemNumber("");
                    list.get(position).setItemNumberId("");
                    projectInputIv.setVisibility(View.GONE);
                }
            }
        });

        costInputIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires the cost watcher, which also blanks the name and id. The
                // two setters then repeat that on the bean.
                etCostInput.setText("");
                list.get(position).setCostName("");
                list.get(position).setCostId("");
            }
        });
        etCostInput.addTextChangedListener(new MyEditTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (list.get(position) == null) {
                    return;
                }
                // Same rule as the project input: typing keeps any existing cost id, and an empty
                // field clears both the cost name and the cost id.
                if (!TextUtils.isEmpty(editable.toString())) {
                    list.get(position).setCostName(editable.toString());
                    costInputIv.setVisibility(View.VISIBLE);
                } else {
                    list.get(position).setCostName("");
                    list.get(position).setCostId("");
                    costInputIv.setVisibility(View.GONE);
                }
            }
        });

        return itemView;
    }

    /**
     * Gives empty beforeTextChanged and onTextChanged bodies, so the watchers above only implement
     * afterTextChanged, which runs once the edit has been applied.
     */
    private abstract class MyEditTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }


}
