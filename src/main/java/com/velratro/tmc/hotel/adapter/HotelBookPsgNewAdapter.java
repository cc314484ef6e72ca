/*
 * Drives a two-level expandable list where each group is a hotel room and each child is a
 * passenger (UserBean) in that room, binding both levels straight from the shared groupLists and
 * writing edits back into the same beans. Group rows expose two add buttons. Child rows show
 * certificate, name, phone, cost and project fields plus SMS and email checkboxes. Actions that
 * need another screen go out through OnPsgClickListener with the room and passenger indices.
 * Deleting a passenger changes groupLists in place, may drop the emptied room while roomNum is
 * above one, refreshes the list and reports the new room count.
 */
package com.velratro.tmc.hotel.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velratro.tmc.R;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.MUtils;
import com.velratro.tmc.utils.SpUtil;
import com.iolll.liubo.niceutil.NiceUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.my.lib.UserBean;
import net.my.lib.Utils;

/**
 * Holds the caller's list by reference, so removals made here show up in the caller's data, and
 * the caller's own changes appear here after notifyDataSetChanged.
 */
public class HotelBookPsgNewAdapter extends BaseExpandableListAdapter {
    /**
     * Outer index is the room (group) position and inner index is the passenger within that room;
     * an inner list may be null, which getChildrenCount turns into zero rows.
     */
    private List<List<UserBean>> groupLists;
    private Context context;
    private LayoutInflater inflater;
    private OnPsgClickListener listener;
    /**
     * Room count supplied by the caller through setRoomNum. The delete handler decrements it when
     * it removes an emptied room and passes the result to onDelClick.
     */
    private int roomNum;
    private boolean fromTripApprove;
    /**
     * Reassigned to a fresh map on every child bind, so each bound row's inputs keep their own
     * position tag while this field only points at the latest one.
     */
    private Map<String, Integer> map;

    public HotelBookPsgNewAdapter(Context context, List<List<UserBean>> groupLists, boolean fromTripApprove) {
        this.context = context;
        this.groupLists = groupLists;
        this.fromTripApprove = fromTripApprove;
        inflater = LayoutInflater.from(context);
        map = new HashMap<>();
    }

    public void setListener(OnPsgClickListener listener) {
        this.listener = listener;
    }

    /**
     * The delete handler compares this value to 1. With 1, an emptied room stays in groupLists.
     * With 2, the emptied room is removed and the count drops to 1.
     */
    public void setRoomNum(int num) {
        roomNum = num;
    }

    @Override
    public int getGroupCount() {
        // A null outer list is shown as an empty list instead of throwing.
        return groupLists != null ? groupLists.size() : 0;
    }

    @Override
    public int getChildrenCount(int i) {
        // Expects i to be in range of groupLists; a null room yields zero passenger rows.
        return groupLists.get(i) != null ? groupLists.get(i).size() : 0;
    }

    @Override
    public Object getGroup(int i) {
        return groupLists.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        // Returns null for an empty room instead of indexing into it; for a non-empty room an
        // out-of-range i1 throws from List.get.
        return groupLists.get(i).size() > 0 ? groupLists.get(i).get(i1) : null;
    }


    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions that shift when a passenger or room is removed, so they are
        // reported as unstable.
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final GroupViewHolder groupHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.hotel_item_hotel_book_psg_share_group, parent, false);
            groupHolder = new GroupViewHolder();
            groupHolder.tvRoomNo = convertView.findViewById(R.id.item_hotel_book_room_no);
            groupHolder.tvAddLSpsg = convertView.findViewById(R.id.item_hotel_book_addLSpsg);
            groupHolder.tvAddPsg = convertView.findViewById(R.id.item_hotel_book_addpsg);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupViewHolder) convertView.getTag();
        }
        // The label is 1-based: group 0 shows room 1.
        groupHolder.tvRoomNo.setText("房间 " + (groupPosition + 1));
        groupHolder.tvAddLSpsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAddLsPsgClick(groupPosition);
                }
            }
        });
        groupHolder.tvAddPsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAddPsgClick(groupPosition);
                }
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        ChildViewHolder childHolder = null;
        if(convertView == null){
            convertView = inflater.inflate(R.layout.hotel_item_hotel_book_psg, parent, false);
            childHolder = new ChildViewHolder();
            childHolder.cardTypeNameTv = convertView.findViewById(R.id.item_hotel_book_psg_card_type_name);
            childHolder.cardValueTv = convertView.findViewById(R.id.hotel_psg_card_value_tv);
            childHolder.name = convertView.findViewById(R.id.item_hotel_book_psg_name);
            childHolder.del = convertView.findViewById(R.id.item_hotel_book_psg_del);
            childHolder.tvPhone = convertView.findViewById(R.id.hotel_psg_phone);
            childHolder.updateInfoIv = convertView.findViewById(R.id.item_psg_jump_arrow_iv);
            childHolder.llCost = convertView.findViewById(R.id.ll_cost_center);
            childHolder.tvCost = convertView.findViewById(R.id.item_psg_cost_center);
            childHolder.llProject = convertView.findViewById(R.id.ll_project_center);
            childHolder.tvProject = convertView.findViewById(R.id.item_psg_project_center_tv);
            childHolder.etShowName = convertView.findViewById(R.id.item_psg_project_center_et);
            childHolder.tvProjectDesc = convertView.findViewById(R.id.tv_project_desc);
            childHolder.ivProject = convertView.findViewById(R.id.iv_project_arrow);
            childHolder.llShowCode = convertView.findViewById(R.id.ll_showcode);
            childHolder.etShowCode = convertView.findViewById(R.id.item_psg_showcode);
            childHolder.cbSendMsg = convertView.findViewById(R.id.cb_phone_message);
            childHolder.cbSendEmail = convertView.findViewById(R.id.cb_email);
            childHolder.ivBKProjectDel = convertView.findViewById(R.id.item_view_del);
            childHolder.ivBKShowCodeDel = convertView.findViewById(R.id.item_showcode_del);

            childHolder.llCostInput = convertView.findViewById(R.id.item_psg_cost_input_ll);
            childHolder.etCostInput = convertView.findViewById(R.id.item_psg_cost_center_input);
            childHolder.ivCostInputDel = convertView.findViewById(R.id.item_psg_cost_input_del);
            childHolder.chooseCostIcon = convertView.findViewById(R.id.item_psg_cost_choose_icon);
            childHolder.llProjectInput = convertView.findViewById(R.id.item_psg_project_input_ll);
            childHolder.etProjectInput = convertView.findViewById(R.id.item_psg_project_center_input);
            childHolder.ivProjectInputDel = convertView.findViewById(R.id.item_psg_project_input_del);

            convertView.setTag(childHolder);
        }else{
            childHolder = (ChildViewHolder) convertView.getTag();
        }

        // The new map gives this row's EditTexts a position tag that the watchers compare with the
        // positions they captured. For example, a view recycled from group 0 child 1 to group 1
        // child 0 gets the tag {1,0}, so a watcher created for (0,1) ignores later text in it.
        map = new HashMap<>();
        map.put("groupPos",groupPosition);
        map.put("childPos",childPosition);
        childHolder.etCostInput.setTag(map);
        childHolder.etProjectInput.setTag(map);
        childHolder.etShowName.setTag(map);
        // Detaching the previous bind's watchers before the setText calls below stops this row's
        // filling from firing writes into the previous passenger's bean.
        childHolder.etProjectInput.removeTextChangedListener(childHolder.projectWatcher);
        childHolder.etCostInput.removeTextChangedListener(childHolder.costWatcher);

        // This is the room's live list; the delete handler removes from it directly.
        final List<UserBean> children = groupLists.get(groupPosition);
        if (children != null && children.size() > 0) {
            final UserBean childBean = children.get(childPosition);

            childHolder.cardTypeNameTv.setText(childBean.getCerttypeName());
            // An empty certificate number shows a placeholder text instead.
            childHolder.cardValueTv.setText(NiceUtil.isEmpty(childBean.getCertno()) ? "暂无" : childBean.getCertno());
            childHolder.name.setText(childBean == null ? "" : childBean.getName());
            // The logged-in user is read from stored preferences. When its ifallowbook is 0, the
            // delete icon is hidden; INVISIBLE keeps the icon's space in the layout.
            UserBean user = SpUtil.getObject(Utils.getContext(), UserBean.class);
            childHolder.del.setVisibility(user != null && user.getIfallowbook() == 0 ? View.INVISIBLE : View.VISIBLE);

            // In the isBiKeCom case the show-name, show-code and cost texts are filled here.
            // Otherwise only the project label and tvProject are set, and the input flags below
            // decide where the values finally go.
            if (AppUtils.isBiKeCom(context)) {
                childHolder.tvProjectDesc.setText("SHOWNAME");
                childHolder.etShowName.setText(childBean == null ? "" : childBean.getItemNumber());
                childHolder.etShowCode.setText(childBean == null ? "" : childBean.getShowCode());
                childHolder.tvCost.setText(childBean == null ? "" : childBean.getCostName());
            } else {
                childHolder.tvProjectDesc.setText("项目中心");
                childHolder.tvProject.setText(childBean == null ? "" : childBean.getItemNumber());
            }

            // A flag equal to "1" routes the cost or project value into the editable input. Any
            // other value, including null, writes it to the picker TextView.
            String costInputFlag = MUtils.getCostInfoInput(context);
            String projectInputFlag = MUtils.getProjectInfoInput(context);

            if (!AppUtils.isBiKeCom(context)) {
                if ("1".equals(costInputFlag)){
                    childHolder.etCostInput.setText(childBean==null?"":childBean.getCostName());
                }else {
                    // 正常弹窗选择
                    childHolder.tvCost.setText(childBean==null?"":childBean.getCostName());
                }
                if ("1".equals(projectInputFlag)){
                    childHolder.etProjectInput.setText(childBean==null?"":childBean.getItemNumber());
                }else {
                    // 正常弹窗选择
                    childHolder.tvProject.setText(childBean==null?"":childBean.getItemNumber());
                }
            }

            // 成本中心控制
            String costCenterFlag = MUtils.getCostCenterFlag(context);
            String projectCenterFlag = MUtils.getProjectCenterFlag(context);
            // Cost flags "1", "3" and "4" each set a different hint on tvCost. Flag "2" and any
            // unlisted value set no hint, leaving whatever the layout or a recycled bind left
            // there.
            if(!"2".equals(costCenterFlag)){
                if("1".equals(costCenterFlag)){
                    childHolder.tvCost.setHint("请选择成本中心（必填）");
                }else if("3".equals(costCenterFlag)){
                    childHolder.tvCost.setHint("请选择成本中心");
                }else if ("4".equals(costCenterFlag)){
                    childHolder.tvCost.setHint("暂无默认配置");
                }
            }
            // 项目中心控制
            if(!"2".equals(projectCenterFlag)){
                // Only project flags "1" and "3" set a hint; other values leave tvProject's
                // current hint.
                if("1".equals(projectCenterFlag)){
                    childHolder.tvProject.setHint("请选择项目中心（必填）");
                }else if("3".equals(projectCenterFlag)){
                    childHolder.tvProject.setHint("请选择项目中心");
                }
            }

            // When the mobile is empty a prompt is shown instead, and the SMS checkbox is disabled
            // below.
            if (childBean == null) {
                childHolder.tvPhone.setText("");
            } else if (!TextUtils.isEmpty(childBean.getMobile())) {
                childHolder.tvPhone.setText(childBean.getMobile());
            } else {
                childHolder.tvPhone.setText("为便于联系，请提供常用手机号");
            }

            // The listeners are attached before the setChecked calls below, so a state change made
            // there is also written to the bean. They capture childBean, so a recycled checkbox
            // writes to the passenger it currently shows.
            childHolder.cbSendMsg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (null != childBean) {
                        if (b) {
                            // 选中
                            childBean.setSend(true);
                            childBean.setCheckBoxPhoneSelected(true);
                        } else {
                            // 取消选中
                            childBean.setSend(false);
                            childBean.setCheckBoxPhoneSelected(false);
                        }
                    }
                }
            });
            // Mirrors the SMS listener for the email send and selection flags.
            childHolder.cbSendEmail.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (null != childBean) {
                        if (b) {
                            // 选中
                            childBean.setSendEmail(true);
                            childBean.setCheckBoxEmailSelected(true);
                        } else {
                            // 取消选中
                            childBean.setSendEmail(false);
                            childBean.setCheckBoxEmailSelected(false);
                        }
                    }
                }
            });
            if (null != childBean) {
                // Each channel has three cases. If the contact is present and was chosen before,
                // the box is checked and enabled. If it is present but not chosen, the box is
                // unchecked and enabled. If it is missing, the box is unchecked, disabled and
                // grey. The selection therefore survives scrolling, and a passenger without the
                // contact cannot be checked.
                if (!TextUtils.isEmpty(childBean.getMobile()) && childBean.isCheckBoxPhoneSelected()) {
                    // 有手机号，并且之前点击选中过
                    childHolder.cbSendMsg.setChecked(true);
                    childHolder.cbSendMsg.setEnabled(true);
                    childHolder.cbSendMsg.setClickable(true);
                    childHolder.cbSendMsg.setTextColor(ContextCompat.getColor(context, R.color.color_333));
                } else if (!TextUtils.isEmpty(childBean.getMobile()) && !childBean.isCheckBoxPhoneSelected()) {
                    // 有手机号，并且之前点击未选中
                    childHolder.cbSendMsg.setChecked(false);
                    childHolder.cbSendMsg.setEnabled(true);
                    childHolder.cbSendMsg.setClickable(true);
                    childHolder.cbSendMsg.setTextColor(ContextCompat.getColor(context, R.color.color_333));
                } else {
                    // 无手机号
                    childHolder.cbSendMsg.setChecked(false);
                    childHolder.cbSendMsg.setEnabled(false);
                    childHolder.cbSendMsg.setClickable(false);
                    childHolder.cbSendMsg.setTextColor(ContextCompat.getColor(context, R.color.color_dcdcdc));
                }
                if (!TextUtils.isEmpty(childBean.getEmail()) && childBean.isCheckBoxEmailSelected()) {
                    // 有邮箱，并且之前点击选中过
                    childHolder.cbSendEmail.setChecked(true);
                    childHolder.cbSendEmail.setEnabled(true);
                    childHolder.cbSendEmail.setClickable(true);
                    childHolder.cbSendEmail.setTextColor(ContextCompat.getColor(context, R.color.color_333));
                } else if (!TextUtils.isEmpty(childBean.getEmail()) && !childBean.isCheckBoxEmailSelected()) {
                    // 有邮箱，并且之前点击未选中
                    childHolder.cbSendEmail.setChecked(false);
                    childHolder.cbSendEmail.setEnabled(true);
                    childHolder.cbSendEmail.setClickable(true);
                    childHolder.cbSendEmail.setTextColor(ContextCompat.getColor(context, R.color.color_333));
                } else {
                    // 无邮箱
                    childHolder.cbSendEmail.setChecked(false);
                    childHolder.cbSendEmail.setEnabled(false);
                    childHolder.cbSendEmail.setClickable(false);
                    childHolder.cbSendEmail.setTextColor(ContextCompat.getColor(context, R.color.color_dcdcdc));
                }
                // Copies the final checkbox states into the bean. For example, a passenger without
                // a mobile ends with send set to false even if it was true before.
                sendMessage(childHolder.cbSendMsg, childHolder.cbSendEmail, childBean);
            } else {
                childHolder.cbSendMsg.setChecked(false);
                childHolder.cbSendEmail.setChecked(false);
                childHolder.cbSendMsg.setEnabled(false);
                childHolder.cbSendMsg.setClickable(false);
                childHolder.cbSendMsg.setTextColor(ContextCompat.getColor(context, R.color.color_dcdcdc));
                childHolder.cbSendEmail.setEnabled(false);
                childHolder.cbSendEmail.setClickable(false);
                childHolder.cbSendEmail.setTextColor(ContextCompat.getColor(context, R.color.color_dcdcdc));
            }

            //删除
            childHolder.del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the entry whose index equals childPosition. After the removal the
                    // later indices shift, but none of them equals childPosition again, so exactly
                    // one entry goes.
                    for (int i = 0; i < children.size(); i++) {
                        if (i == childPosition) {
                            children.remove(i);
                        }
                    }
                    // An emptied room is kept when it is the only one, so the list always keeps at
                    // least one group to add passengers to.
                    if (children == null || children.size() == 0) {
                        if (roomNum > 1) {
                            groupLists.remove(groupPosition);
                            -- roomNum;
                        }
                    }
                    // Refreshes the list and then reports the current room count, which may have
                    // dropped by one.
                    notifyDataSetChanged();
                    if (listener != null) {
                        listener.onDelClick(roomNum);
                    }
                }
            });

            // With cost flag "4" the choose icon gets no handler, so tapping it does nothing.
            // Setting null also clears a handler left over from a recycled bind.
            if (!"4".equals(costCenterFlag)){
                childHolder.chooseCostIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onCostCenterClick(groupPosition, childPosition);
                        }
                    }
                });
            }else {
                childHolder.chooseCostIcon.setOnClickListener(null);
            }

            if (AppUtils.isBiKeCom(context)) {
                // 输入框获得焦点时才监听输入，失去焦点时移除监听
                final ChildViewHolder finalChildHolder = childHolder;
                // Empty text only hides the clear icon and leaves the bean's item number
                // unchanged; blanking the value is done by the clear-icon handler below.
                TextWatcher remarkTextWatcher = new MyEditTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (childBean != null) {
                            if (!TextUtils.isEmpty(editable.toString())) {
                                childBean.setItemNumber(editable.toString());
                                finalChildHolder.ivBKProjectDel.setVisibility(View.VISIBLE);
                            } else {
                                finalChildHolder.ivBKProjectDel.setVisibility(View.GONE);
                            }
                        }
                    };
                };
                TextWatcher showCodeTextWatcher = new MyEditTextWatcher() {

                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (childBean != null) {
                            if (!TextUtils.isEmpty(editable.toString())) {
                                childBean.setShowCode(editable.toString());
                                finalChildHolder.ivBKShowCodeDel.setVisibility(View.VISIBLE);
                            } else {
                                finalChildHolder.ivBKShowCodeDel.setVisibility(View.GONE);
                            }
                        }
                    }
                };

                // A new focus listener replaces the previous bind's one each time the row is
                // bound, so focus gains and losses attach or detach only the watcher for the
                // passenger currently shown.
                childHolder.etShowName.setOnFocusChangeListener((v, hasFocus) -> {
                    if (hasFocus){
                        finalChildHolder.etShowName.addTextChangedListener(remarkTextWatcher);
                    }else {
                        finalChildHolder.etShowName.removeTextChangedListener(remarkTextWatcher);
                    }
                });
                childHolder.etShowCode.setOnFocusChangeListener((v, hasFocus) -> {
                    if (hasFocus){
                        finalChildHolder.etShowCode.addTextChangedListener(showCodeTextWatcher);
                    }else {
                        finalChildHolder.etShowCode.removeTextChangedListener(showCodeTextWatcher);
                    }
                });
            } else {
                // Outside isBiKeCom the project arrow asks the listener to open a picker for this
                // row's group and child positions.
                childHolder.ivProject.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onProjectCenterClick(groupPosition, childPosition);
                        }
                    }
                });
            }

            //移除项目中心值
            final ChildViewHolder finalChildHolder1 = childHolder;

            //项目中心输入框
            childHolder.ivBKProjectDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the field also blanks the bean directly, because the show-name
                    // watcher ignores empty text and may not be attached when the field lacks
                    // focus.
                    finalChildHolder1.etShowName.setText("");
                    if (childBean != null) {
                        childBean.setItemNumber("");
                    }
                }
            });
            childHolder.ivBKShowCodeDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finalChildHolder1.etShowCode.setText("");
                    if (childBean != null) {
                        childBean.setShowCode("");
                    }
                }
            });
            childHolder.ivProjectInputDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This setText("") fires the project watcher below, which clears both the item
                    // number and its id; the listener is then told which row was cleared.
                    finalChildHolder1.etProjectInput.setText("");
                    if (listener!=null){
                        listener.onProjectInputDel(groupPosition,childPosition);
                    }
                }
            });
            //添加项目中心输入框监听事件
            TextWatcher textWatcher = new MyEditTextWatcher() {

                @Override
                public void afterTextChanged(Editable editable) {
                    // The tag was set during the bind. A mismatch means this EditText now belongs
                    // to another row, so this watcher, made for an earlier row, does nothing.
                    HashMap<String,Integer> hashMap = (HashMap<String, Integer>) finalChildHolder1.etProjectInput.getTag();
                    int groupPos = hashMap.get("groupPos");
                    int childPos = hashMap.get("childPos");
                    if(groupPos == groupPosition && childPos == childPosition){
                        if (childBean!=null){
                            if (!TextUtils.isEmpty(editable.toString())) {
                                childBean.setItemNumber(editable.toString());
                                finalChildHolder1.ivProjectInputDel.setVisibility(View.VISIBLE);
                            } else {
                                childBean.setItemNumber("");
                                // 项目中心输入框清空需要连id一起清空
                                childBean.setItemNumberId("");
                                finalChildHolder1.ivProjectInputDel.setVisibility(View.GONE);
                            }
                        }
                    }

                }
            };
            childHolder.etProjectInput.addTextChangedListener(textWatcher);
            // Kept on the holder so the next bind of this view can detach it before refilling the
            // input.
            childHolder.projectWatcher = textWatcher;

            // 成本中心输入框监听
            childHolder.ivCostInputDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This setText("") fires the cost watcher, which clears both the cost name and
                    // the cost id before the listener is notified.
                    finalChildHolder1.etCostInput.setText("");
                    if (listener!=null){
                        listener.onCostInputDel(groupPosition,childPosition);
                    }
                }
            });
            // Works like the project watcher: non-empty text stores the cost name and shows the
            // clear icon, while empty text clears both the cost name and the cost id.
            TextWatcher costWatcher = new MyEditTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    HashMap<String,Integer> hashMap = (HashMap<String, Integer>) finalChildHolder1.etCostInput.getTag();
                    int groupPos = hashMap.get("groupPos");
                    int childPos = hashMap.get("childPos");
                    if(groupPos == groupPosition && childPos == childPosition){
                        if (childBean!=null){
                            if (!TextUtils.isEmpty(editable.toString())) {
                                childBean.setCostName(editable.toString());
                                finalChildHolder1.ivCostInputDel.setVisibility(View.VISIBLE);
                            } else {
                                childBean.setCostName("");
                                childBean.setCostId("");
                                finalChildHolder1.ivCostInputDel.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            };
            childHolder.etCostInput.addTextChangedListener(costWatcher);
            childHolder.costWatcher = costWatcher;
        }
        return convertView;
    }

    /**
     * Writes both checkbox states into the bean, moving the send and selection flags together.
     * Unlike the checkbox listeners, which fire only on a state change, this runs on every bind.
     */
    private void sendMessage(CheckBox cbPhone, CheckBox cbEmail, UserBean childBean) {
        if (cbPhone.isChecked()) {
            // 选中
            childBean.setSend(true);
            childBean.setCheckBoxPhoneSelected(true);
        } else {
            // 取消选中
            childBean.setSend(false);
            childBean.setCheckBoxPhoneSelected(false);
        }
        if (cbEmail.isChecked()) {
            childBean.setSendEmail(true);
            childBean.setCheckBoxEmailSelected(true);
        } else {
            childBean.setSendEmail(false);
            childBean.setCheckBoxEmailSelected(false);
        }
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Child rows are not selectable, so row taps are not reported; all interaction goes
        // through the per-view click handlers set during binding.
        return false;
    }

    /**
     * Cached header views, stored as the group convertView's tag.
     */
    class GroupViewHolder {
        TextView tvRoomNo;
        TextView tvAddLSpsg;
        TextView tvAddPsg;
    }

    /**
     * Cached views for one passenger row, plus the two watchers currently attached to its project
     * and cost inputs, which getChildView removes before rebinding.
     */
    class ChildViewHolder {
        TextView cardTypeNameTv;
        TextView cardValueTv;
        TextView name;
        ImageView del;
        TextView tvPhone;
        ImageView updateInfoIv;

        LinearLayout llCost;
        TextView tvCost;
        LinearLayout llProject;
        TextView tvProject;
        EditText etShowName;
        TextView tvProjectDesc;
        ImageView ivProject;
        LinearLayout llShowCode;
        EditText etShowCode;

        CheckBox cbSendMsg;
        CheckBox cbSendEmail;

        ImageView ivBKProjectDel;
        ImageView ivBKShowCodeDel;

        LinearLayout llCostInput;
        EditText etCostInput;
        ImageView ivCostInputDel;
        ImageView chooseCostIcon;

        LinearLayout llProjectInput;
        EditText etProjectInput;
        ImageView ivProjectInputDel;

        TextWatcher projectWatcher;
        TextWatcher costWatcher;
    }

    /**
     * Callbacks receive the group (room) index and, where relevant, the child (passenger) index as
     * they were at bind time; onDelClick receives the room count after the deletion, not a
     * position.
     */
    public interface OnPsgClickListener {
        void onDelClick(int position);

        void onTotalItemClick(int roomPos, int psgPos);

        void onAddLsPsgClick(int position);

        void onAddPsgClick(int position);

        void onProjectCenterClick(int groupPos, int childPos);

        void onCostCenterClick(int groupPos, int childPos);
        void onCostInputDel(int groupPos,int childPos);
        void onProjectInputDel(int groupPos,int childPos);
    }
    /**
     * Supplies empty before- and on-change methods, so the watchers above only implement
     * afterTextChanged.
     */
    private abstract class MyEditTextWatcher implements TextWatcher{
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }


    }
}
