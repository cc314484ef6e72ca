/*
 * Debug screen that lists one row per dialog kind and, when a row is tapped, builds and shows that
 * dialog with sample settings. getData fills typeItems with Type entries, and initData attaches
 * typeAdapter. Its TypeItemViewHolder renders each Type and wires the row click to the listener
 * from getItemClickListener. That listener switches on the row's TypeClass to build an edit
 * dialog, a date-time picker, a minutes picker or a bottom phone list. The built dialog is kept in
 * the dialog or planeMulitColorDialog field so its own callbacks can read input and dismiss it.
 */
package com.velratro.tmc.debug;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.base.mvp.MvpActivity;
import com.velratro.tmc.base.mvp.Presenter;
import com.velratro.tmc.common.dialog.IOSRecyclerBottomDialog;
import com.velratro.tmc.common.dialog.MyBottomSheetDialog;
import com.velratro.tmc.common.dialog.SelectDateTimeDialog;
import com.velratro.tmc.common.dialog.SelectDateTimeDialogModel;
import com.velratro.tmc.common.dialog.SelectDateTimeDialogModelCopy;
import com.velratro.tmc.common.dialog.SelectMinsDialog;
import com.velratro.tmc.utils.AdminViewRuleUtil;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.DateUtils;
import com.velratro.tmc.utils.DialogUtil;
import com.velratro.tmc.views.dialog.EditViewDialog;
import com.iolll.liubo.niceutil.NiceUtil;
import com.liubo.allforoneiolllkit.iolllfunction.ClickListener;

import java.util.ArrayList;
import java.util.Date;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import net.my.lib.BaseClickItemViewBinder;
import net.my.lib.Utils;
import net.my.lib.interfaces.OnItemAllClickListener;
import net.my.lib.interfaces.OnItemClick;

public class DebugDialogActivity extends MvpActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.textView14)
    TextView textView14;
    /**
     * Holds the most recently built bottom-sheet dialog. The submit and click callbacks in
     * getItemClickListener call dismiss on this field, so it is assigned before the dialog is
     * shown.
     */
    MyBottomSheetDialog dialog;

    /**
     * Backing list for the phone rows of the bottom call dialog. The IOS_CALL_PHONE_BOTTOM_DIALOG
     * case adds two entries to it and passes it to that dialog.
     */
    Items items = new Items();
    private MultiTypeAdapter adapter = new MultiTypeAdapter();

    /**
     * Rows of the debug menu. typeAdapter is given this same instance in initData, and getData
     * adds the Type entries to it.
     */
    private Items typeItems = new Items();
    private MultiTypeAdapter typeAdapter = new MultiTypeAdapter();

    @Override
    protected int getLayoutId() {
        return R.layout.hotel_activity_debug_dialog;
    }

    @Override
    public ArrayList<? extends Presenter> createPresenter() {
        ArrayList<Presenter> presenters = new ArrayList<>();
        return presenters;
    }

    @Override
    protected void initData() {
        adapter.setItems(items);


        // Type rows are rendered by TypeItemViewHolder, whose row click listener comes from
        // getItemClickListener.
        typeAdapter.register(Type.class, new TypeItemViewHolder(getItemClickListener()));
        typeAdapter.setItems(typeItems);
        recyclerView.setAdapter(typeAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));


    }

    /**
     * onItemClick builds a new View.OnClickListener for one Type, capturing it. A tap then opens
     * the dialog for that row's classType. TypeItemViewHolder.onBindViewHolder calls this on every
     * bind.
     */
    private OnItemAllClickListener<Type> getItemClickListener() {
        return new OnItemClick<Type>() {
            @Override
            public View.OnClickListener onItemClick(Type data) {

                return new ClickListener(v -> {
                    Type type = data;
                    // Dispatches on the row's TypeClass. A null classType would throw
                    // NullPointerException at this switch.
                    switch (type.classType) {
                        case EDIT_DIALOG:
                            // Stored in a field, not a local, because the confirm callback below
                            // reads its editContent and dismisses it. The field is assigned when
                            // the builder chain returns, before any click can reach those
                            // callbacks. The title suffix depends on
                            // AdminViewRuleUtil.INS.isMustHaveApproveReason().
                            planeMulitColorDialog = new EditViewDialog.Builder()
                                    .setDialogTitle("请填写审批意见" + (AdminViewRuleUtil.INS.isMustHaveApproveReason() ? "（必填）" : "（非必填）"))
                                    .setType(1).setDialogConfirmText("提交").setDialogQita("取消")
                                    .build()
                                    .setQitaListener(() -> {

                                    })
                                    .setViewsClickListener(() -> {
                                        // Empty input only shows a toast and leaves the dialog
                                        // open. Otherwise the text is shown, this dialog is
                                        // dismissed and a confirmation dialog opens, whose ok
                                        // callback shows the same text again.
                                        if (planeMulitColorDialog.editContent.isEmpty()) {
                                            Utils.toast("请填写审批意见！");
                                        } else {
                                            Utils.toast("获取输入的文本 ： " + planeMulitColorDialog.editContent);
                                            planeMulitColorDialog.dismiss();

                                            DialogUtil.showDialog(context, "提示", "取消", "确定",
                                                    "确定通过申请？", new DialogUtil.DialogListener() {
                                                        @Override
                                                        public void ok() {
                                                            Utils.toast("获取输入的文本 ： " + planeMulitColorDialog.editContent);
                                                        }
                                                    });

                                        }
                                    })
                            ;

                            planeMulitColorDialog.show(getSupportFragmentManager(), "去程");

                            break;
                        case SELECT_DATE_TIME_DIALOG:

                            SelectDateTimeDialogModel model = new SelectDateTimeDialogModel();
                            model.setDays(new ArrayList<Long>() {{
                                add(DateUtils.getDaysAgo(100));
                                add(DateUtils.getDays(10));
                            }});

                            // Assigned to the shared dialog field so onSubmit can dismiss it. The
                            // field is typed MyBottomSheetDialog, hence the cast below to call
                            // showDialog.
                            dialog = new SelectDateTimeDialog.Builder<>(getContext())
                                    .setTitleName("当地时间")
                                    .setOnItemClick(new OnItemClick<String>() {
                                        @Override
                                        public void onSubmit(String iOSRecyclerBottomDialog) {
                                            super.onSubmit(iOSRecyclerBottomDialog);
                                            // Shows the submitted string as a toast, then closes
                                            // whatever dialog the field holds at that moment.
                                            Utils.toast(iOSRecyclerBottomDialog);
                                            dialog.dismiss();
                                        }
                                    })
                                    .setModel(model)
                                    .build();
                            ((SelectDateTimeDialog) dialog).showDialog();
                            break;
                        case SELECT_MINS_DIALOG:


                            // With the rule set below, minute values 0 and 25 are rejected, and 10
                            // and 50 are accepted.
                            SelectDateTimeDialogModelCopy model1 = new SelectDateTimeDialogModelCopy();
                            // minutes that are a non-zero multiple of ten
                            model1.setRole(SelectDateTimeDialogModelCopy.DateTimeType.MIN,
                                    date -> date % 10 == 0 && date != 0);

                            // Same pattern as the date-time case: kept in the dialog field for
                            // onSubmit, then cast to call showDialog.
                            dialog = new SelectMinsDialog.Builder<>(getContext())
                                    .setTitleName("若航班延误，我们也会免费等候")
                                    .setOnItemClick(new OnItemClick<String>() {
                                        @Override
                                        public void onSubmit(String iOSRecyclerBottomDialog) {
                                            super.onSubmit(iOSRecyclerBottomDialog);
                                            Utils.toast(iOSRecyclerBottomDialog);
                                            dialog.dismiss();
                                        }
                                    })
                                    .setModel(model1)
                                    .build();
                            ((SelectMinsDialog) dialog).showDialog();
                            break;
                        case IOS_CALL_PHONE_BOTTOM_DIALOG:

                            // This local adapter, separate from the field of the same name,
                            // renders the phone rows through IOSBottomDataViewBinder.
                            MultiTypeAdapter adapter = new MultiTypeAdapter();
                            items.add(new IOSBottomData("000000-0000000"));
                            items.add(new IOSBottomData("000000-0000000"));
                            adapter.register(IOSBottomData.class, new IOSBottomDataViewBinder(new OnItemClick<IOSBottomData>() {
                                @Override
                                public void onClick(IOSBottomData iosBottomData) {
                                    super.onClick(iosBottomData);
                                    // Dials only when the number is non-empty. The dialog is
                                    // dismissed in either case.
                                    if (!NiceUtil.isEmpty(iosBottomData.getPhoneNumber()))
                                        AppUtils.callPhone(context, iosBottomData.getPhoneNumber());
                                    dialog.dismiss();
                                }
                            }));

                            dialog = new IOSRecyclerBottomDialog.Builder<>(getContext())
                                    .setAdapter(adapter)
                                    .setItems(items)
                                    .setTitleName("拨打示例公司客服手机号")
                                    .build();
                            ((IOSRecyclerBottomDialog) dialog).showDialog();
                            break;

                        default:
                            // Reached only by a TypeClass constant with no case above. Each of the
                            // four current constants is handled.
                            Utils.toast("该类型未被收集，请到DebugDialogActivity getItemClickListener 方法中进行完善！");
                    }


                });


            }
        };

    }


    @Override
    protected void getData() {
        // Adds the menu rows in display order through a double-brace ArrayList. Every entry passes
        // an empty viewholderName, so holderTv stays blank.
        typeItems.addAll(new ArrayList<Object>() {{
            add(new Type("用车预约时间选择", TypeClass.SELECT_DATE_TIME_DIALOG, ""));
            add(new Type("用车到达后xx分钟选择", TypeClass.SELECT_MINS_DIALOG, ""));
            add(new Type("iOS 底部弹出框 多个手机号选择", TypeClass.IOS_CALL_PHONE_BOTTOM_DIALOG, ""));
            add(new Type("全屏编辑输入（伪页面）", TypeClass.EDIT_DIALOG, ""));
        }});

    }

    /**
     * A field so the EDIT_DIALOG callbacks can reach the dialog after the builder chain assigns
     * it.
     */
    EditViewDialog planeMulitColorDialog;

    /**
     * One menu row. name is the label, classType picks which dialog a tap opens, and
     * viewholderName fills the third text view. As an inner class, each instance keeps a reference
     * to the activity.
     */
    public class Type {
        String name;
        TypeClass classType;
        String viewholderName;

        public Type(String name, TypeClass classType, String viewholderName) {
            this.name = name;
            this.classType = classType;
            this.viewholderName = viewholderName;
        }
    }

    /**
     * Dialog kinds the menu can open. The string given to each constant is what getClassName
     * returns; for example, SELECT_MINS_DIALOG gives "SelectMinsDialog", shown in classTv.
     */
    public enum TypeClass {
        SELECT_DATE_TIME_DIALOG("SelectDateTimeDialog"),
        SELECT_MINS_DIALOG("SelectMinsDialog"),
        EDIT_DIALOG("EditDialog"),
        IOS_CALL_PHONE_BOTTOM_DIALOG("IOS_CALL_PHONE_BOTTOM_DIALOG");

        // 定义私有变量
        private String nCode;

        // 构造函数，枚举类型只能为私有
        private TypeClass(String _nName) {
            this.nCode = _nName;
        }

        public String getClassName() {
            return nCode;
        }
    }


    /**
     * Renders a Type into hotel_dialog_item_debug_type and makes the whole row clickable. The
     * listener passed to the constructor is exposed by the base class as clickListener.
     */
    public class TypeItemViewHolder extends BaseClickItemViewBinder<Type, TypeItemViewHolder.ViewHolder> {


        public TypeItemViewHolder(OnItemAllClickListener<Type> listener) {
            super(listener);
        }

        @NonNull
        @Override
        protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            // attachToRoot is false because RecyclerView attaches the row view itself.
            View view = inflater.inflate(R.layout.hotel_dialog_item_debug_type, parent, false);
            return new TypeItemViewHolder.ViewHolder(view);
        }

        @SuppressLint({"DefaultLocale", "SetTextI18n"})
        @Override
        protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Type data) {


            holder.nameTv.setText(data.name);
            holder.classTv.setText(data.classType.getClassName());
            holder.holderTv.setText(data.viewholderName);

            // Uses the one-argument onItemClick, while the other binders also pass
            // getPosition(holder).
            holder.itemView.setOnClickListener(clickListener.onItemClick(data));
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.name_tv)
            TextView nameTv;
            @BindView(R.id.class_tv)
            TextView classTv;
            @BindView(R.id.holder_tv)
            TextView holderTv;

            ViewHolder(View view) {
                super(view);
                // ButterKnife fills the three annotated fields from the view and throws if any ID
                // is missing.
                ButterKnife.bind(this, view);
            }
        }

    }
}
