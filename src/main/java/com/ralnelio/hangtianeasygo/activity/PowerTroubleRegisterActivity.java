/*
 * Collects a fault report: the user picks a job type, then a fault type, sees an optional prompt
 * for that fault, adds up to four photos and submits with address and contact details. Every
 * server call runs in a LoadDataThread tagged with a request code, and its reply comes back on the
 * handler's thread. There httpHandlerResultData branches on that code to fill fields or open pick
 * dialogs. The picks chain through firstPowerTrouble and secondPowerTrouble: the fault-type query
 * needs the first, and the prompt query and the submission need the second. initializeARGS checks
 * these before a thread starts. pictureLoaders is shared by the grid adapter and the photo-result
 * handler.
 */
package com.ralnelio.hangtianeasygo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.base.BaseActivity;
import com.ralnelio.hangtianeasygo.activity.base.ConfirmInterface;
import com.ralnelio.hangtianeasygo.adapter.SelectPictureAdapter;
import com.ralnelio.hangtianeasygo.bean.PictureLoader;
import com.ralnelio.hangtianeasygo.bean.PowerTrouble;
import com.ralnelio.hangtianeasygo.service.HttpDataService;
import com.ralnelio.hangtianeasygo.utils.GsonHandler;
import com.ralnelio.hangtianeasygo.utils.annotations.ViewInject;
import com.ralnelio.hangtianeasygo.utils.message.dialog.MessageDialogInterface;
import com.ralnelio.hangtianeasygo.utils.message.dialog.MessageDialogUtils;
import com.ralnelio.hangtianeasygo.view.DialogShow;
import com.ralnelio.hangtianeasygo.view.sgrid.ScrollGridView;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@ViewInject(R.layout.activity_power_trouble_register)
public class PowerTroubleRegisterActivity extends BaseActivity {

    /**
     * Request codes: each one selects the HTTP call in LoadDataThread.run and, as the message's
     * what, the branch in httpHandlerResultData.
     */
    private static final int GET_USER_INFO = 0;
    private static final int GET_FIRST = 1;
    private static final int GET_SECOND = 2;
    private static final int GET_THIRD = 3;
    private static final int SUBMIT = 4;
    /**
     * Cap on grid slots, counting the trailing add slot; the trace in onActivityResult shows this
     * allows four photos.
     */
    private static final int MAX_SIZE = 4;
    /**
     * Request code for SelectPhotoActivity, checked in onActivityResult.
     */
    public static final int TO_SELECT_PHOTO = 1;
    @ViewInject(R.id.power_trouble_register_emotion)
    private TextView emotionText;
    @ViewInject(R.id.power_trouble_register_picture)
    private ScrollGridView pictureGrid;
    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.topbar_left_img)
    private View topLeft;
    @ViewInject(R.id.power_trouble_register_fault_type)
    private TextView faultTypeText;
    @ViewInject(R.id.power_trouble_register_job_type)
    private TextView jobTypeText;
    @ViewInject(R.id.power_trouble_register_job_type_query)
    private ImageView jobTypeImage;
    @ViewInject(R.id.power_trouble_register_fault_type_query)
    private ImageView faultTypeImage;
    @ViewInject(R.id.power_trouble_register_addr)
    private EditText addrText;
    @ViewInject(R.id.power_trouble_register_link_man)
    private EditText linkManText;
    @ViewInject(R.id.power_trouble_register_link_tel)
    private EditText linkTelText;
    @ViewInject(R.id.power_trouble_register_memo)
    private EditText memoText;
    @ViewInject(R.id.power_trouble_register_submit)
    private Button submitButton;
    /**
     * Taken from the launching intent, 0 when absent; used as the parent id of the job-type query
     * and sent with the submission.
     */
    private int nId;
    /**
     * Holds the list from the latest GET_FIRST, GET_SECOND or GET_THIRD reply; the dialog
     * callbacks index into it, so a later reply replaces what they read.
     */
    private List<PowerTrouble> powerTroubleList;
    /**
     * Chosen job type: its nId keys the fault-type query and its vcJobType is submitted.
     */
    private PowerTrouble firstPowerTrouble;
    /**
     * Chosen fault type: its nId keys the prompt query and its vcFaultType is submitted.
     */
    private PowerTrouble secondPowerTrouble;
    /**
     * Grid backing list of NEW photo slots plus one trailing ADD slot while there is room; shared
     * with the adapter, so every change must be followed by notifyDataSetChanged.
     */
    private List<PictureLoader> pictureLoaders = new ArrayList<>();
    private SelectPictureAdapter selectPictureAdapter;
    /**
     * pos and type record the grid slot last tapped, so onActivityResult knows which slot to fill
     * and how.
     */
    private int pos;
    private PictureLoader.Type type;

    /**
     * Form values copied by initializeARGS(SUBMIT) on the UI thread, so the submit thread reads
     * fixed strings rather than touching the views.
     */
    private String vcAddr;
    private String vcLinkMan;
    private String vcLinkTel;
    private String vcJobMemo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nId = this.getIntent().getIntExtra("nId", 0);
        title.setText("故障申报");
        title.setVisibility(View.VISIBLE);
        topLeft.setVisibility(View.VISIBLE);
        topLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        jobTypeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both labels are cleared because the fault type depends on the job type being
                // chosen again. The chosen fault type is cleared too; the job type keeps its
                // value until a new pick.
                jobTypeText.setText("");
                faultTypeText.setText("");
                secondPowerTrouble = null;
                LoadDataThread ldt = new LoadDataThread(GET_FIRST);
                new Thread(ldt).start();
            }
        });

        faultTypeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The query thread reads firstPowerTrouble's id, so it starts only once a job type
                // is chosen.
                if (initializeARGS(GET_SECOND)) {
                    LoadDataThread ldt = new LoadDataThread(GET_SECOND);
                    new Thread(ldt).start();
                }
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The form is validated and copied first, so the progress dialog appears only when
                // a request actually starts.
                if (initializeARGS(SUBMIT)) {
                    DialogShow.showRoundProcessDialog(PowerTroubleRegisterActivity.this);
                    LoadDataThread ldt = new LoadDataThread(SUBMIT);
                    new Thread(ldt).start();
                }
            }
        });

        // The grid starts with a single ADD slot, which opens the photo picker.
        pictureLoaders.add(new PictureLoader(null, PictureLoader.Type.ADD));
        selectPictureAdapter = new SelectPictureAdapter(PowerTroubleRegisterActivity.this, pictureLoaders);
        pictureGrid.setAdapter(selectPictureAdapter);
        pictureGrid.setOnItemClickListener(OnItemClickListener);

        // Pre-fills the address and contact fields from the user's profile.
        LoadDataThread ldt = new LoadDataThread(GET_USER_INFO);
        new Thread(ldt).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Returns whether the request for what may start, showing a toast for the first missing input.
     * Cases fall through: SUBMIT checks fault type, address, contact and phone, then also the job
     * type. GET_FIRST, GET_USER_INFO and unknown codes always pass. The memo may be empty.
     */
    private boolean initializeARGS(int what) {
        switch (what) {
            case SUBMIT:
                if (secondPowerTrouble == null) {
                    Toast.makeText(PowerTroubleRegisterActivity.this, "请选择故障现象", Toast.LENGTH_SHORT).show();
                    return false;
                }
                vcAddr = addrText.getText().toString().trim();
                if (TextUtils.isEmpty(vcAddr)) {
                    Toast.makeText(PowerTroubleRegisterActivity.this, "请输入地址", Toast.LENGTH_SHORT).show();
                    return false;
                }
                vcLinkMan = linkManText.getText().toString().trim();
                if (TextUtils.isEmpty(vcLinkMan)) {
                    Toast.makeText(PowerTroubleRegisterActivity.this, "请输入联系人", Toast.LENGTH_SHORT).show();
                    return false;
                }
                vcLinkTel = linkTelText.getText().toString().trim();
                if (TextUtils.isEmpty(vcLinkTel)) {
                    Toast.makeText(PowerTroubleRegisterActivity.this, "请输入联系电话", Toast.LENGTH_SHORT).show();
                    return false;
                }
                vcJobMemo = memoText.getText().toString().trim();
                // submitting also requires the job type chosen for GET_SECOND
            case GET_SECOND:
                if (firstPowerTrouble == null) {
                    Toast.makeText(PowerTroubleRegisterActivity.this, "请选择故障类型", Toast.LENGTH_SHORT).show();
                    return false;
                }
            case GET_FIRST:
            case GET_USER_INFO:
            default:
                return true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == TO_SELECT_PHOTO) {
                String photoUri = "file://" + data.getStringExtra("photo_path");
                switch (type) {
                    // Tapping an existing photo replaces that slot's image in place.
                    case NEW:
                        pictureLoaders.get(pos).setUri(photoUri);
                        break;
                    // Tapping the add slot turns it into a photo and appends a new add slot only
                    // while the size stays below MAX_SIZE. From [N,N,N,ADD], picking at index 3
                    // gives [N,N,N,N]; a size of 4 is not below 4, so no add slot remains.
                    case ADD:
                        pictureLoaders.remove(pos);
                        pictureLoaders.add(new PictureLoader(photoUri, PictureLoader.Type.NEW));
                        if (pictureLoaders.size() < MAX_SIZE) {
                            pictureLoaders.add(new PictureLoader(null, PictureLoader.Type.ADD));
                        }
                        break;
                }
                selectPictureAdapter.notifyDataSetChanged();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void httpHandlerResultData(Message msg) {
        // result holds this message's reply: LoadDataThread sets it from msg.obj just before.
        // A missing "result" entry is treated as a network failure for every request code.
        JSONObject resultData = result.get("result");
        if (null == resultData) {
            Toast.makeText(PowerTroubleRegisterActivity.this, "网络连接异常", Toast.LENGTH_SHORT).show();
            return;
        }
        // Used only by the three list branches; GET_USER_INFO reads the same key as an object
        // instead.
        JSONArray objects = resultData.optJSONArray("objects");
        switch (msg.what) {
            case GET_USER_INFO:
                JSONObject userInfo = resultData.optJSONObject("objects");
                addrText.setText(userInfo.optString("vcAddr"));
                linkManText.setText(userInfo.optString("vcLinkMan"));
                linkTelText.setText(userInfo.optString("vcLinkTel"));
                break;
            case GET_FIRST:
                powerTroubleList = GsonHandler.getGson().fromJson(objects.toString(), new TypeToken<List<PowerTrouble>>() {
                }.getType());
                MessageDialogUtils.<PowerTrouble>showMessageDialog(PowerTroubleRegisterActivity.this, "请选择故障类型", powerTroubleList, new MessageDialogInterface<PowerTrouble>() {
                    @Override
                    public String getDataItem(PowerTrouble obj) {
                        return obj.getVcJobType();
                    }

                    @Override
                    public void onItemClick(int position) {
                        final PowerTrouble powerTrouble = powerTroubleList.get(position);
                        // Items whose nId is below 3 are accepted only after a yes in the confirm
                        // dialog. On no, nothing is picked and a hint asks the user to contact the
                        // product maker.
                        if (powerTrouble.getnId() < 3) {
                            confirmAction("请您确认您的灶具和热水器是否在燃气中心购买？", "是", "否", new ConfirmInterface() {
                                @Override
                                public void onOkButton() {
                                    firstPowerTrouble = powerTrouble;
                                    jobTypeText.setText(firstPowerTrouble.getVcJobType());
                                }

                                @Override
                                public void onCancelButton() {
                                    emotionText.setVisibility(View.VISIBLE);
                                    emotionText.setText("请您联系您的产品厂家进行维修");
                                }
                            });
                        } else {
                            firstPowerTrouble = powerTrouble;
                            jobTypeText.setText(firstPowerTrouble.getVcJobType());
                        }
                    }
                });
                break;
            case GET_SECOND:
                powerTroubleList = GsonHandler.getGson().fromJson(objects.toString(), new TypeToken<List<PowerTrouble>>() {
                }.getType());
                MessageDialogUtils.<PowerTrouble>showMessageDialog(PowerTroubleRegisterActivity.this, "请选择故障类型", powerTroubleList, new MessageDialogInterface<PowerTrouble>() {
                    @Override
                    public String getDataItem(PowerTrouble obj) {
                        return obj.getVcFaultType();
                    }

                    @Override
                    public void onItemClick(int position) {
                        // Choosing a fault type at once requests its prompt, which the GET_THIRD
                        // branch shows in emotionText.
                        secondPowerTrouble = powerTroubleList.get(position);
                        faultTypeText.setText(secondPowerTrouble.getVcFaultType());
                        LoadDataThread ldt = new LoadDataThread(GET_THIRD);
                        new Thread(ldt).start();
                    }
                });
                break;
            case GET_THIRD:
                // Hidden first so a previous prompt or the contact-maker hint doesn't linger; it
                // is shown again only when the first returned item has a non-empty vcItem.
                emotionText.setVisibility(View.GONE);
                powerTroubleList = GsonHandler.getGson().fromJson(objects.toString(), new TypeToken<List<PowerTrouble>>() {
                }.getType());
                if (powerTroubleList.size() > 0) {
                    String vcItem = powerTroubleList.get(0).getVcItem();
                    if (!TextUtils.isEmpty(vcItem)) {
                        emotionText.setText(vcItem);
                        emotionText.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case SUBMIT:
                // Only the exact string uploadSuccess counts as success and closes the screen; any
                // other reply keeps the form for another try.
                if("uploadSuccess".equals(resultData.optString("result"))) {
                    Toast.makeText(PowerTroubleRegisterActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                    finish();
                }else{
                    Toast.makeText(PowerTroubleRegisterActivity.this, "提交出错", Toast.LENGTH_SHORT).show();
                }
        }
    }

    /**
     * Remembers the tapped slot's index and type, then opens SelectPhotoActivity; both fields are
     * overwritten on each tap, so only the latest tap is applied.
     */
    private AdapterView.OnItemClickListener OnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            pos = position;
            PictureLoader pictureLoader = pictureLoaders.get(position);
            Intent intent = new Intent(PowerTroubleRegisterActivity.this, SelectPhotoActivity.class);
            type = pictureLoader.getType();
            startActivityForResult(intent, TO_SELECT_PHOTO);
        }
    };

    @SuppressWarnings("unchecked")
    private static <T> T castResult(Object obj) {
        return (T) obj;
    }

    /**
     * Runs one HTTP call off the UI thread. It then puts the reply in a message whose what equals
     * the request code and, on the handler's thread, stores it in the shared result and handles
     * the message, so httpHandlerResultData picks the matching branch.
     */
    private class LoadDataThread implements Runnable {
        /**
         * Request code fixed for this instance; it selects the call and becomes msg.what.
         */
        private int what;

        public LoadDataThread(int what) {
            this.what = what;
        }

        @Override
        public void run() {
            Message msg = httpHandler.obtainMessage();
            switch (what) {
                case GET_USER_INFO:
                    msg.obj = HttpDataService.getPowerUserInfo();
                    break;
                case GET_FIRST:
                    msg.obj = HttpDataService.getPowerFaultType("jobtype", String.valueOf(nId));
                    break;
                case GET_SECOND:
                    // The pick fields are read on this worker thread; the callers start it only
                    // after they are set.
                    msg.obj = HttpDataService.getPowerFaultType("failuretype", String.valueOf(firstPowerTrouble.getnId()));
                    break;
                case GET_THIRD:
                    msg.obj = HttpDataService.getPowerFaultType("faultprompt", String.valueOf(secondPowerTrouble.getnId()));
                    break;
                case SUBMIT:
                    // Only NEW slots carry files; the ADD slot has a null uri and is skipped.
                    List<String> fileList = new ArrayList<>();
                    for (PictureLoader pictureLoader : pictureLoaders) {
                        if (pictureLoader.getType() == PictureLoader.Type.NEW) {
                            // strip the "file://" prefix to get the local path
                            fileList.add(pictureLoader.getUri().substring(7));
                        }
                    }
                    msg.obj = HttpDataService.powerFaultReg(String.valueOf(nId), firstPowerTrouble.getVcJobType(),
                            secondPowerTrouble.getVcFaultType(), vcAddr, vcLinkMan, vcLinkTel, vcJobMemo, fileList);
            }
            // Set after obtainMessage so that the handler branches on this request code.
            msg.what = what;
            // The shared result is set on the main thread just before the message is handled, as
            // BaseActivity's handler checks it first: the requests may run side by side.
            httpHandler.post(new Runnable() {
                @Override
                public void run() {
                    result = castResult(msg.obj);
                    httpHandler.handleMessage(msg);
                }
            });
        }
    }
}
