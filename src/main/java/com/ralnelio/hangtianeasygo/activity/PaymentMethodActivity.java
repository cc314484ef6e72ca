/*
 * Shows the details of a phone, broadband or TV bill payment passed in through the launching
 * Intent, asks the server for the discounted amount, and then starts payment either by the
 * one-card route or through the Alipay SDK. Each network or SDK call runs in a LoadDataThread on a
 * new thread. That thread stores the reply in the inherited result field and posts a Message whose
 * what names the request, and httpHandlerResultData switches on that code to pick the next step.
 * The order matters: the GET_REAL_FEE reply must set mRealFee before submit does anything, and the
 * ZHI_FU_BAO reply must set payInfo before the SDK_PAY_FLAG step runs.
 */
package com.ralnelio.hangtianeasygo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.base.BaseActivity;
import com.ralnelio.hangtianeasygo.bean.PayResult;
import com.ralnelio.hangtianeasygo.service.HttpDataService;
import com.ralnelio.hangtianeasygo.utils.L;
import com.ralnelio.hangtianeasygo.utils.annotations.ViewInject;
import com.ralnelio.hangtianeasygo.utils.format.DateFormatUtils;
import com.ralnelio.hangtianeasygo.view.DialogShow;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

@ViewInject( R.layout.payment_method )
public class PaymentMethodActivity extends BaseActivity {

    @ViewInject( R.id.title )
    private TextView title;
    @ViewInject( R.id.topbar_left_img )
    private View topLeft;

    @ViewInject( R.id.payment_method_tel )
    private TextView telText;
    @ViewInject( R.id.payment_method_new_date )
    private TextView newDateText;
    @ViewInject( R.id.payment_method_real_fee )
    private TextView realFeeText;
    @ViewInject( R.id.payment_method_fee )
    private TextView feeText;
    @ViewInject( R.id.payment_method_type )
    private TextView typeText;
    @ViewInject( R.id.payment_method_dtv_program )
    private TextView dtvProgramText;
    @ViewInject( R.id.payment_method_yikatong )
    private RadioButton yiKaTongPay;
    @ViewInject( R.id.payment_method_group )
    private RadioGroup payMethodGroup;
    @ViewInject( R.id.payment_method_submit )
    private Button submitButton;

    private String dtvProgramId;
    private String businessType;
    private String dtvProgramName;
    private PayResult payResult;
    private boolean isDisCount;
    private String telNumber;
    private String paymentType;
    private Date dtvEndDate;
    private String vcUserStyleNo;
    /**
     * Discounted amount from the GET_REAL_FEE reply; it stays null until that reply arrives, and
     * submit refuses to go on while it is null.
     */
    private String mRealFee;
    /**
     * For TV this is the per-month amount, since the TV branches multiply it by nMonth; for the
     * other types it is the whole amount.
     */
    private String payFee;
    /**
     * Used to add nMonth months to dtvEndDate; Calendar.add clamps the day, so an end date on the
     * 31st plus one month lands on the last day of a 30-day month.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Raw result text from the SDK reply; the FINALLY request sends it URL-encoded.
     */
    private String resultInfo;
    private String vcAccEnd;
    /**
     * Order string from the ZHI_FU_BAO reply, handed unchanged to PayTask.pay.
     */
    private String payInfo;
    private int nMonth;
    /**
     * Selected route, set from the checked radio button's tag so it can be compared with
     * YI_KA_TONG or ZHI_FU_BAO.
     */
    private int payMethod;

    /**
     * Request codes: each is both the LoadDataThread job and the Message.what that
     * httpHandlerResultData switches on, so the values must stay distinct.
     */
    private static final int YI_KA_TONG = 0;
    private static final int ZHI_FU_BAO = 1;
    private static final int GET_REAL_FEE = 2;
    private static final int SDK_PAY_FLAG = 3;
    private static final int FINALLY = 4;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        title.setText( "缴费详情" );
        title.setVisibility( View.VISIBLE );
        topLeft.setVisibility( View.VISIBLE );
        topLeft.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                finish();
            }
        } );
        submitButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                // mRealFee is filled only by the GET_REAL_FEE reply, so a tap before that reply
                // has been handled only shows a busy notice.
                if ( mRealFee == null ) {
                    Toast.makeText( PaymentMethodActivity.this, "网络繁忙，请稍候重试!", Toast.LENGTH_SHORT ).show();
                    return;
                }
                // Only the two route codes start a request; any other payMethod value makes the
                // tap do nothing.
                switch ( payMethod ) {
                    case YI_KA_TONG:
                        new Thread( new LoadDataThread( YI_KA_TONG ) ).start();
                        break;
                    case ZHI_FU_BAO:
                        new Thread( new LoadDataThread( ZHI_FU_BAO ) ).start();
                        break;
                }
            }
        } );
        initializeArgs();
    }

    /**
     * Each button in the group needs a tag that parses as an integer, "0" for the one-card route
     * and "1" for the SDK route, because the tag is parsed straight into payMethod.
     */
    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged( RadioGroup radioGroup, int i ) {
            RadioButton payMethod = ( RadioButton ) PaymentMethodActivity.this.findViewById( i );
            PaymentMethodActivity.this.payMethod = Integer.parseInt( payMethod.getTag().toString() );
        }
    };

    private void initializeArgs() {
        Intent intent = getIntent();
        payFee = intent.getStringExtra( "mFee" );
        nMonth = intent.getIntExtra( "nMonth", 1 );
        vcAccEnd = intent.getStringExtra( "dtAccEnd" );
        telNumber = intent.getStringExtra( "telNumber" );
        paymentType = intent.getStringExtra( "paymentType" );
        dtvProgramId = intent.getStringExtra( "vcProgramId" );
        businessType = intent.getStringExtra( "businessType" );
        vcUserStyleNo = intent.getStringExtra( "vcUserStyleNo" );
        dtvProgramName = intent.getStringExtra( "vcProgramName" );
        isDisCount = intent.getBooleanExtra( "isDisCount", false );
        dtvEndDate = ( Date ) intent.getSerializableExtra( "dtvEndDate" );

        // The listener is attached before setChecked so the default one-card choice goes through
        // the same tag parsing as a user's choice.
        payMethodGroup.setOnCheckedChangeListener( onCheckedChangeListener );
        yiKaTongPay.setChecked( true );

        telText.setText( "缴费账号：" + telNumber );
        feeText.setText( "缴费金额：" + payFee + "元" );
        typeText.setText( "缴费类型：" + paymentType + "缴费" );
        // TV payments override the generic lines: the type line uses businessType instead of "缴费",
        // and the amount is payFee times nMonth, e.g. "30" for 3 months shows 90.0元 because a
        // double is concatenated.
        if ( "电视".equals( paymentType ) ) {
            // The new due date is only shown when the launcher passed the current end date.
            if ( dtvEndDate != null ) {
                calendar.setTime( dtvEndDate );
                calendar.add( Calendar.MONTH, nMonth );
                newDateText.setVisibility( View.VISIBLE );
                newDateText.setText( "缴费后到期日期：" + DateFormatUtils.formatDate( calendar.getTime(), "yyyy年MM月dd日" ) );
            }
            dtvProgramText.setVisibility( View.VISIBLE );
            dtvProgramText.setText( "电视节目：" + dtvProgramName );
            typeText.setText( "缴费类型：" + paymentType + businessType );
            feeText.setText( "缴费金额：" + ( Double.parseDouble( payFee ) * nMonth ) + "元" );
        }
        // This runs after the TV branch, so a non-empty dtAccEnd replaces any due date computed
        // from dtvEndDate; a parse failure is only printed and leaves the label visible without a
        // new date.
        if ( !TextUtils.isEmpty( vcAccEnd ) ) {
            try {
                newDateText.setVisibility( View.VISIBLE );
                newDateText.setText( "缴费后到期日期：" + DateFormatUtils.formatDate( DateFormatUtils.parseDate( vcAccEnd ), "yyyy年MM月dd日" ) );
            } catch ( ParseException e ) {
                e.printStackTrace();
            }
        }
        // A progress dialog covers the screen while the discount request started next runs.
        DialogShow.showRoundProcessDialog( PaymentMethodActivity.this );
        new Thread( new LoadDataThread( GET_REAL_FEE ) )
                .start();
    }

    @Override
    protected void httpHandlerResultData( Message msg ) {
        // Every branch, SDK_PAY_FLAG included, first needs a non-null "result" entry; the
        // SDK_PAY_FLAG job leaves result untouched, so for it this check sees the earlier
        // ZHI_FU_BAO reply.
        JSONObject resultData = result.get( "result" );
        if ( resultData == null ) {
            Toast.makeText( this, "网络连接异常", Toast.LENGTH_SHORT ).show();
            return;
        }
        switch ( msg.what ) {
            case YI_KA_TONG : {
                // One-card replies nest their status and order fields under "objects"; nRes must
                // equal 1, otherwise vcRes is shown as the server's message.
                JSONObject obj = resultData.optJSONObject( "objects" );
                if ( obj.optInt( "nRes" ) != 1 ) {
                    Toast.makeText( this, obj.optString( "vcRes" ), Toast.LENGTH_SHORT ).show();
                    return;
                }
                // Copies the signed order fields for the card entry screen and closes this one, so
                // backing out of that screen skips this one.
                Intent intent = new Intent( this, PaymentMethodOneCardActivity.class );
                intent.putExtra( "payNo" , telNumber );
                intent.putExtra( "sign", obj.optString( "sign" ) );
                intent.putExtra( "body", obj.optString( "body" ) );
                intent.putExtra( "subject", obj.optString( "subject" ) );
                intent.putExtra( "tradeTime" , obj.optString( "tradeTime" ) );
                intent.putExtra( "total_fee" , obj.optString( "total_fee" ) );
                intent.putExtra( "sign_type" , obj.optString( "sign_type" ) );
                intent.putExtra( "out_trade_no", obj.optString( "out_trade_no" ) );
                intent.putExtra( "_input_charset", obj.optString( "_input_charset" ) );
                startActivity( intent );
                finish();
            } break;
            case ZHI_FU_BAO : {
                // Only TV replies wrap their fields in "objects"; phone and broadband replies
                // carry nRes and payInfo at the top level.
                if ( "电视".equals( paymentType ) ) {
                    resultData = resultData.optJSONObject( "objects" );
                }
                if ( resultData.optInt( "nRes" ) != 1 ) {
                    Toast.makeText( this, resultData.optString( "vcRes" ), Toast.LENGTH_SHORT ).show();
                    return;
                }
                payInfo = resultData.optString( "payInfo" );
                // payInfo is stored before the thread starts because the SDK_PAY_FLAG job reads
                // that field.
                new Thread( new LoadDataThread( SDK_PAY_FLAG ) ).start();
            } break;
            case GET_REAL_FEE : {
                // optString returns an empty string rather than null for a missing key, so any
                // reply here makes mRealFee non-null.
                mRealFee = resultData.optString( "mRealPay" );
                realFeeText.setText( "优惠后的金额：" + mRealFee + "元" );
                // The discounted line stays hidden unless the launcher marked the payment as
                // discounted and the two amounts parse to different numbers, e.g. 50 against 45.
                if ( isDisCount && ( ( Double.parseDouble( payFee ) != Double.parseDouble( mRealFee ) ) ) ) {
                    realFeeText.setVisibility( View.VISIBLE );
                }
            } break;
            case SDK_PAY_FLAG: {
                // msg.obj holds the string PayTask.pay returned; PayResult supplies the status and
                // result text read below.
                payResult = new PayResult( ( String ) msg.obj );
                resultInfo = payResult.getResult();

                String resultStatus = payResult.getResultStatus();
                // "9000" is handled as paid and closes the screen, "8000" as still being
                // confirmed, and any other status as a failure.
                if ( TextUtils.equals( resultStatus, "9000" ) ) {
                    Toast.makeText( this, "支付成功", Toast.LENGTH_SHORT ).show();
                    finish();
                } else if ( TextUtils.equals( resultStatus, "8000" ) ) {
                    Toast.makeText( this, "支付结果确认中", Toast.LENGTH_SHORT ).show();
                } else {
                    Toast.makeText( this, "支付失败", Toast.LENGTH_SHORT ).show();
                }
            } break;
            case FINALLY: {
                // The FINALLY reply is only logged.
                L.logi( "同步验证返回结果", resultData );
            } break;
        }
    }

    /**
     * Runs one request per instance, chosen by what; each run ends by posting exactly one Message
     * carrying that same code, so httpHandlerResultData knows which reply result holds.
     */
    private class LoadDataThread implements Runnable {

        private int what;

        public LoadDataThread( int what ) {
            this.what = what;
        }

        @Override
        public void run() {
            // Only the SDK_PAY_FLAG job sets str; every other job posts a null obj.
            String str = null;
            switch ( what ) {
                case GET_REAL_FEE: {
                    // Builds the discount category: by default paymentType plus "缴费" (broadband
                    // gives "宽带缴费"), phone becomes "固话缴费", and program ordering becomes "电视订购"
                    // whatever paymentType says.
                    String payment = paymentType + "缴费";
                    if ( "电话".equals( paymentType ) ) {
                        payment = "固话缴费";
                    }
                    if ( "节目订购".equals( businessType ) ) {
                        payment = "电视订购";
                    }
                    // TV sends the total for all months, e.g. payFee "30" and nMonth 3 send
                    // "90.0", the same figure the amount label shows.
                    if ( "电视".equals( paymentType ) ) {
                        result = HttpDataService.getDiscountMoney( payment, String.valueOf( Double.parseDouble( payFee ) * nMonth ), "Android" );
                    } else {
                        result = HttpDataService.getDiscountMoney( payment, payFee, "Android" );
                    }
                } break;
                // Each type sends different fields: phone sends both amounts, broadband sends the
                // user style and account end instead of amounts, and TV adds the business type,
                // program and month count.
                case YI_KA_TONG: {
                    if ( "电话".equals( paymentType ) ) {
                        result = HttpDataService.telPayCheck( telNumber, payFee, mRealFee, "Android" );
                    } else if ( "宽带".equals( paymentType ) ) {
                        result = HttpDataService.bbnPayCheck( telNumber, vcUserStyleNo, vcAccEnd, "Android" );
                    } else if ( "电视".equals( paymentType ) ) {
                        result = HttpDataService.dtvPayCheck( businessType, telNumber, dtvProgramId,
                                String.valueOf( nMonth ), payFee, mRealFee, "Android" );
                    }
                } break;
                // Same field choice as the one-card branch but with the SDK-side endpoints, whose
                // reply must carry payInfo for the next step.
                case ZHI_FU_BAO: {
                    if ( "电话".equals( paymentType ) ) {
                        result = HttpDataService.telAliPayCheck( telNumber, payFee, mRealFee, "Android" );
                    } else if ( "宽带".equals( paymentType ) ) {
                        result = HttpDataService.bbnAliPayCheck( telNumber, vcUserStyleNo, vcAccEnd, "Android" );
                    } else if ( "电视".equals( paymentType) ) {
                        result = HttpDataService.dtvAliPayCheck( businessType, telNumber, dtvProgramId,
                                String.valueOf( nMonth ), payFee, mRealFee, "Android" );
                    }
                } break;
                case SDK_PAY_FLAG: {
                    // PayTask.pay blocks until the SDK flow ends, which is why it runs on this
                    // worker thread; its return string goes back in msg.obj.
                    PayTask alipay = new PayTask(PaymentMethodActivity.this);
                    str = alipay.pay( payInfo, true );
                } break;
                case FINALLY: {
                    try {
                        // UTF-8 is always supported in Java, so the catch does not fire in
                        // practice.
                        resultInfo = URLEncoder.encode( resultInfo, "utf-8" );
                    } catch ( UnsupportedEncodingException e ) {
                        e.printStackTrace();
                    }
                    result = HttpDataService.checkReturnInfo( resultInfo );
                } break;
            }
            // The message carries only the request code and str; the reply itself is read from the
            // shared result field, so it must be assigned before this post.
            Message msg = httpHandler.obtainMessage();
            msg.what = what;
            msg.obj = str;
            msg.sendToTarget();
        }

    }

}
