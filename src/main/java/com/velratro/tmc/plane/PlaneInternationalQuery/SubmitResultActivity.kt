/*
 * Shows the outcome after an international flight request or quote choice is submitted, and is
 * started through lunchActivity with an order number and a type. An empty type shows the
 * request-submitted message plus a button to the request list. Any other type shows the
 * quote-selected message and hides that button. Both buttons open the next screen and finish this
 * one.
 */
package com.velratro.tmc.plane.PlaneInternationalQuery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.velratro.tmc.R
import com.iolll.liubo.kt.isEmptyIO
import kotlinx.android.synthetic.main.hotel_activity_submit_result.*

class SubmitResultActivity : AppCompatActivity() {

    companion object {
        fun lunchActivity(orderNo: String, type: String, context: Context) {
            val intent = Intent(context, SubmitResultActivity::class.java)
            intent.putExtra("orderNo", orderNo)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    private var orderNo = ""
    private var type = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hotel_activity_submit_result)

        orderNo = intent.getStringExtra("orderNo").toString()
        type = intent.getStringExtra("type").toString()


        resultTv.text = if (type.isEmptyIO())
            "您的需求单已经提交成功，我们将尽快给您报价方案，请耐心等待。"
        else
            "报价方案选择成功，客服正在为您下单..."

        gotoListBtn.visibility = if (type.isEmptyIO()) View.VISIBLE else View.GONE

        gotoListBtn.setOnClickListener {
            startActivity(Intent(this,PlaneInterSheetListActivity::class.java))
            finish()
        }

        // The detail screen receives the number under the lowercase key "orderno", not the
        // "orderNo" key this activity reads.
        gotoDetailBtn.setOnClickListener {
            startActivity(Intent(this,PlaneInterNationalDetailActivity::class.java).run {
                putExtra("orderno",orderNo)
            })
            finish()
        }
    }

}
