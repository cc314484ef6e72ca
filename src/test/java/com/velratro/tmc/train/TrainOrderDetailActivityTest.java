package com.velratro.tmc.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.velratro.tmc.LibraryStandIn;
import com.velratro.tmc.MyApplication;
import com.velratro.tmc.R;
import com.velratro.tmc.train.activity.AlterOrderDetailActivity;
import com.velratro.tmc.train.activity.TrainAlterConfirmActivity;
import com.velratro.tmc.train.activity.TrainOrderDetailActivity;
import com.velratro.tmc.train.activity.TrainReturnDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import stub.backend.LibraryTravelHandler;

/** A train order: its ticket is changed to another train, or refunded; each opens its new order. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class TrainOrderDetailActivityTest {
    private LibraryStandIn standIn;
    private String orderNo;

    @Before
    public void start() throws Exception {
        standIn = new LibraryStandIn();
        LibraryTravelHandler.register(standIn.server);
        String made = standIn.get("lib/trainSubmitOrder", "{\"trainCode\":\"G1\",\"travelTime\":\"2027-01-10\",\"payType\":\"1\",\"linkName\":\"张三\","
                + "\"users\":[{\"userName\":\"张三\",\"userIds\":\"110101199001011234\",\"seatCode\":\"O\"}]}");
        orderNo = made.replaceAll(".*\\[\"(T\\d+)\"].*", "$1");
    }

    @After
    public void stop() {
        standIn.stop();
    }

    private TrainOrderDetailActivity open() throws InterruptedException {
        Intent intent = new Intent(MyApplication.getApplication(), TrainOrderDetailActivity.class).putExtra("orderNo", orderNo);
        TrainOrderDetailActivity detail = Robolectric.buildActivity(TrainOrderDetailActivity.class, intent).setup().get();
        TextView status = detail.findViewById(R.id.train_order_detail_status);
        LibraryStandIn.await(() -> status.getText().length() > 0);
        assertEquals("已出票", status.getText().toString());
        return detail;
    }

    @Test
    public void aTicketIsChangedToAnotherTrain() throws Exception {
        TrainOrderDetailActivity detail = open();
        detail.findViewById(R.id.train_order_detail_alter).performClick();
        Intent alter = shadowOf(detail).getNextStartedActivity();
        TrainAlterConfirmActivity confirm = Robolectric.buildActivity(TrainAlterConfirmActivity.class, alter).setup().get();
        ListView trains = confirm.findViewById(R.id.alter_train_confirm_trains);
        LibraryStandIn.await(() -> trains.getAdapter() != null && trains.getAdapter().getCount() > 0);
        int g3 = -1;
        for (int i = 0; i < trains.getAdapter().getCount(); i++) {
            if (trains.getAdapter().getItem(i).toString().startsWith("G3") && trains.getAdapter().getItem(i).toString().contains("一等座")) g3 = i;
        }
        trains.performItemClick(null, g3, g3);
        assertEquals("G3", ((TextView) confirm.findViewById(R.id.alter_train_confirm_trainCode)).getText().toString());

        confirm.findViewById(R.id.alter_train_confirm_commit).performClick();
        LibraryStandIn.await(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        Intent changed = shadowOf(confirm).getNextStartedActivity();
        assertEquals(AlterOrderDetailActivity.class.getName(), changed.getComponent().getClassName());
        assertTrue(changed.getStringExtra("orderNo").startsWith("TG"));

        AlterOrderDetailActivity order = Robolectric.buildActivity(AlterOrderDetailActivity.class, changed).setup().get();
        TextView price = order.findViewById(R.id.train_alter_order_price);
        LibraryStandIn.await(() -> price.getText().length() > 0);
        assertEquals("改签差价：¥380.0  订单总额：¥933.0", price.getText().toString());
        assertTrue(standIn.get("lib/getOrder", "{\"orderno\":\"" + orderNo + "\"}").contains("已改签"));
    }

    @Test
    public void aTicketIsRefunded() throws Exception {
        TrainOrderDetailActivity detail = open();
        detail.findViewById(R.id.train_order_detail_return).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LibraryStandIn.await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent refund = shadowOf(detail).getNextStartedActivity();
        assertEquals(TrainReturnDetailActivity.class.getName(), refund.getComponent().getClassName());

        TrainReturnDetailActivity order = Robolectric.buildActivity(TrainReturnDetailActivity.class, refund).setup().get();
        TextView price = order.findViewById(R.id.train_return_detail_price);
        LibraryStandIn.await(() -> price.getText().length() > 0);
        assertEquals("退款：¥525.0", price.getText().toString());
    }
}
