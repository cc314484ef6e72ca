/*
 * Lists the current user from DataManager as one selectable row and flips its checked flag on each
 * tap. The adapter holds the same Items instance the activity fills, and a tap changes the bean
 * before notifyItemChanged makes the binder redraw the check view from it.
 */
package com.velratro.tmc.plane.ApproverSelect

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.velratro.tmc.R
import com.velratro.tmc.net.DataManager
import kotlinx.android.synthetic.main.hotel_activity_approver_select.*
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter
import net.my.lib.UserBean
import net.my.lib.interfaces.OnItemClick

class ApproverSelectActivity : AppCompatActivity() {

    val items = Items()
    val adapter = MultiTypeAdapter()
    val context: ApproverSelectActivity = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before initView, which reaches approverListView through the synthetic
        // lookup on this layout.
        setContentView(R.layout.hotel_activity_approver_select)
        items.add(DataManager.getUser())

        initView()
    }

    private fun initView() {
        adapter.register(UserBean::class.java, ApproverViewBinder(object : OnItemClick<UserBean>() {
            override fun onClick(bean: UserBean?, position: Int) {
                super.onClick(bean, position)
                if (bean != null) bean.isChecked = !bean.isChecked
                adapter.notifyItemChanged(position)
            }

        }))
        adapter.items = items
        approverListView.layoutManager = LinearLayoutManager(context)
        approverListView.adapter = adapter
    }

}
