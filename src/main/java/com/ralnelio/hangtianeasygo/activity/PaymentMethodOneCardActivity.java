/*
 * Takes a one-card account number and password for an order whose signed fields arrive in the
 * Intent from PaymentMethodActivity, submits them with yktpay on a new thread, and opens
 * PaymentResultActivity when the server reports success. The worker stores the reply in the
 * inherited result field and posts an empty message, which httpHandlerResultData answers by
 * reading that field.
 */
package com.ralnelio.hangtianeasygo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.base.BaseActivity;
import com.ralnelio.hangtianeasygo.service.HttpDataService;
import com.ralnelio.hangtianeasygo.utils.annotations.ViewInject;

import org.json.JSONObject;

@ViewInject( R.layout.payment_method_one_card )
public class PaymentMethodOneCardActivity extends BaseActivity {

    @ViewInject( R.id.title )
    private TextView title;
    @ViewInject( R.id.topbar_left_img )
    private View topLeft;

    @ViewInject( R.id.payment_one_card_no )
    private TextView noText;
    @ViewInject( R.id.payment_one_card_fee )
    private TextView feeText;
    @ViewInject( R.id.payment_one_card_name )
    private EditText cardNoEdit;
    @ViewInject( R.id.payment_one_card_time )
    private TextView timeText;
    @ViewInject( R.id.payment_one_card_password )
    private EditText cardPswEdit;
    @ViewInject( R.id.payment_one_card_submit )
    private Button submitButton;

    /**
     * Order fields copied from the Intent and sent back unchanged with the card credentials; the
     * keys match those PaymentMethodActivity puts, e.g. total_fee becomes fee and out_trade_no
     * becomes orderNo.
     */
    private String fee;
    private Intent intent;
    private String sign;
    private String body;
    private String regTime;
    private String orderNo;
    private String sign_type;
    private String _input_charset;
    private String subject;

    private String cardNo;
    private String cardPsw;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        intent = getIntent();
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
                // The button is disabled only after both inputs pass, so a blocked tap leaves it
                // usable; the reply handler enables it again.
                if ( initializeArgs() ) {
                    submitButton.setEnabled( false );
                    new Thread( new LoadDataThread() ).start();
                }
            }
        } );

        body = intent.getStringExtra( "body" );
        sign = intent.getStringExtra( "sign" );
        fee = intent.getStringExtra( "total_fee" );
        subject = intent.getStringExtra( "subject" );
        regTime = intent.getStringExtra( "tradeTime" );
        sign_type = intent.getStringExtra( "sign_type" );
        orderNo = intent.getStringExtra( "out_trade_no" );
        _input_charset = intent.getStringExtra( "_input_charset" );
        feeText.setText( "缴费金额：" + fee + "元" );
        noText.setText( "订单编号：" + orderNo );
        timeText.setText( "订单生成时间：" + regTime );
    }

    /**
     * Reads and trims both inputs into the fields the worker sends and stops at the first empty
     * one with a toast, so input made only of spaces counts as empty.
     */
    private boolean initializeArgs() {
        cardNo = cardNoEdit.getText().toString().trim();
        if ( TextUtils.isEmpty( cardNo ) ) {
            Toast.makeText( this, "一卡通账号不能为空", Toast.LENGTH_SHORT ).show();
            return false;
        }
        cardPsw = cardPswEdit.getText().toString().trim();
        if ( TextUtils.isEmpty( cardPsw ) ) {
            Toast.makeText( this, "一卡通密码不能为空", Toast.LENGTH_SHORT ).show();
            return false;
        }
        return true;
    }

    @Override
    protected void httpHandlerResultData( Message msg ) {
        JSONObject resultData = result.get( "result" );
        // Re-enabled before any check so the user can retry after a network error or a rejected
        // card.
        submitButton.setEnabled( true );
        if ( resultData == null ) {
            Toast.makeText( this, "网络连接异常", Toast.LENGTH_SHORT ).show();
            return;
        }
        // Success requires nRes equal to 1; otherwise the server's vcRes text is shown and the
        // user stays on this form.
        if ( resultData.optInt( "nRes" ) != 1 ) {
            Toast.makeText( this, resultData.optString( "vcRes" ), Toast.LENGTH_SHORT ).show();
            return;
        }
        // This screen closes after opening the result screen, so going back from there does not
        // return to the card form.
        startActivity( new Intent( this, PaymentResultActivity.class ) );
        finish();
    }

    private class LoadDataThread implements Runnable {

        @Override
        public void run() {
            result = HttpDataService.yktpay( _input_charset, orderNo, subject, fee, body, sign, sign_type,
                    cardNo, regTime, cardPsw );
            // The message carries no data or code; the handler relies only on result.
            httpHandler.obtainMessage().sendToTarget();
        }

    }

}
