/*
 * Turns a list of RoomDTO rooms into a two-level expandable list: each room is a group row and
 * each of its rateplans is a child row. The platform calls getGroupCount and getChildrenCount to
 * size the list, then getGroupView and getChildView to bind rows. Group rows are recycled through
 * a GroupViewHolder kept in the view tag, while child rows are built anew each time. Both binders
 * read the shared weiDescLists to decide whether the wei label shows, and they pass clicks to
 * OnItemClick callbacks that must be set with setGroupListener and setListener before the list
 * first binds. A room with exactly one rate plan is bound as that plan, with booking controls on
 * the group row and no expand arrow.
 */
package com.velratro.tmc.hotel.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.velratro.tmc.R
import com.velratro.tmc.hotel.bean.newbean.RatePlanDTO
import com.velratro.tmc.hotel.bean.newbean.RoomDTO
import com.velratro.tmc.utils.AppUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import net.my.lib.Utils
import net.my.lib.interfaces.OnItemClick

/**
 * groupRooms may be replaced from outside or set to null, and every count method treats null as
 * empty. Replacing it, or calling setWeiDescLists, does not itself refresh the list.
 */
class HotelDetailNewAdapter(
    private val context: Context,
    var groupRooms: List<RoomDTO>? = emptyList(),
    private var weiDescLists: List<String>?
) : BaseExpandableListAdapter() {
    /**
     * Child-row callback. getChildView dereferences it with !!, so it must be set through
     * setListener before any group is expanded.
     */
    private var listener: OnItemClick<RoomDTO>? = null// 子选项点击接口

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Group-row callback. getGroupView dereferences it with !! on every bind, so it must be set
     * before the list first draws.
     */
    private var groupListener: OnItemClick<RoomDTO>? = null// group选项点击接口

    fun setGroupListener(groupListener: OnItemClick<RoomDTO>) {
        this.groupListener = groupListener
    }

    fun setListener(listener: OnItemClick<RoomDTO>) {
        this.listener = listener
    }

    /**
     * Replaces the rate lists that both binders consult. Rows already on screen keep their old wei
     * state until they are bound again.
     */
    fun setWeiDescLists(weiDescLists: List<String>) {
        this.weiDescLists = weiDescLists
    }

    override fun getGroupCount(): Int {
        // A null room list gives zero groups, so the list binds nothing.
        return if (groupRooms != null) groupRooms!!.size else 0
    }

    /**
     * Both a null room list and a room whose rateplans is null count as zero children.
     */
    override fun getChildrenCount(groupPosition: Int): Int {
        return if (groupRooms != null) {
            if (groupRooms!![groupPosition].rateplans != null)
                groupRooms!![groupPosition].rateplans!!.size
            else
                0
        } else
            0
    }

    /**
     * Unlike the count methods, these accessors assume groupRooms and the room's rateplans are
     * non-null. The list only asks for positions inside the counts it was given.
     */
    override fun getGroup(groupPosition: Int): Any {
        return groupRooms!![groupPosition]
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return groupRooms!![groupPosition].rateplans!![childPosition]
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    /**
     * Ids are plain positions, so child ids repeat across groups. hasStableIds returning false
     * tells the list not to rely on them surviving data changes.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        // Reuses the recycled row when the list offers one. A recycled row keeps the colors,
        // visibility and text set for its previous room, which is why most properties below are
        // written in both states.
        var view = convertView
        var holder: GroupViewHolder
        // On first use of a row, inflate it and cache every lookup in a holder stored as the view
        // tag, so later binds skip findViewById.
        if (view == null) {
            view = inflater.inflate(R.layout.hotel_item_hotel_detail_roomlist, parent, false)
            holder = GroupViewHolder()
            holder.itemHotelRoomListIcon = view.findViewById(R.id.item_hotel_room_list_icon)
            holder.itemHotelRoomListMark = view.findViewById(R.id.item_hotel_room_list_mark)
            holder.itemHotelRoomListName = view.findViewById(R.id.item_hotel_room_list_name)
            holder.itemHotelRoomListPriceUnit =
                view.findViewById(R.id.item_hotel_room_list_price_unit)
            holder.itemHotelRoomListPrice = view.findViewById(R.id.item_hotel_room_list_price)
            holder.itemHotelRoomListQi = view.findViewById(R.id.item_hotel_room_list_qi)
            holder.itemHotelRoomListDesc = view.findViewById(R.id.item_hotel_room_list_desc)
            holder.itemHotelRoomInfoPay = view.findViewById(R.id.item_hotel_room_info_pay)
            holder.itemHotelRoomInfoZhixiao = view.findViewById(R.id.item_hotel_room_info_zhixiao)
            holder.itemHotelRoomListWei = view.findViewById(R.id.item_hotel_room_list_wei)
            holder.itemArrowIv = view.findViewById(R.id.group_arrow_iv)
            holder.guarantee = view.findViewById(R.id.item_hotel_room_info_guarantee)
            holder.out = view.findViewById(R.id.item_hotel_room_info_out)
            holder.paytype = view.findViewById(R.id.item_hotel_room_info_paytype)
            holder.paytype2 = view.findViewById(R.id.item_hotel_room_info_paytype2)
            holder.book = view.findViewById(R.id.item_hotel_room_info_book_tv)
            holder.tvNoTickets = view.findViewById(R.id.item_train_detail_sub_book_tv3)
            holder.itemLayout = view.findViewById(R.id.ll_item)
            holder.tvCancleType = view.findViewById(R.id.hotel_detail_cancle_type)
            holder.giftTv= view.findViewById(R.id.item_hotel_room_list_gift_tv)
            view.tag = holder
        } else {
            holder = view.tag as GroupViewHolder
        }
        val bean = groupRooms!![groupPosition]

        holder.itemHotelRoomListName!!.text = bean.rname
        // isGift is only computed for rooms with two or more plans. A single-plan room gets its
        // gift label from that plan further down, and an empty plan list leaves the label hidden.
        // bean.rateplans must be non-null here.
        var isGift =false
        if (bean.rateplans!!.size>1){
            for (rateplansDTO in bean.rateplans!!){
                if(rateplansDTO.hotelRoomGiftDto!=null){
                    val hotelRoomGiftDto=rateplansDTO.hotelRoomGiftDto
                    // One plan with a giftDesc is enough to show the gift label on the room row.
                    if (hotelRoomGiftDto?.giftDesc!=null){
                        isGift=true
                    }
                }
            }
        }
        Log.d("dsssssssssss",isGift.toString())
        holder.giftTv!!.visibility=if (isGift) View.VISIBLE else View.GONE
        // Builds the spec line piece by piece. For example, area "25", bedDesc "双床", windows "1"
        // and floor "6" give "25㎡ | 双床有窗 | 6楼层 | ". bedDesc adds no separator of its own, so the
        // window text follows it directly.
        var desc = ""
        if (!TextUtils.isEmpty(bean.area))
            desc += bean.area + "㎡" + " | "
        if (!TextUtils.isEmpty(bean.bedDesc))
            desc += bean.bedDesc
        // An empty or null windows value is written back to the bean as "". The when below then
        // adds nothing. This changes the shared RoomDTO, not only the row.
        if (TextUtils.isEmpty(bean.windows)) {
            bean.windows = ""
        }
        // Only the codes "0", "1" and "2" add window text; any other value adds nothing.
        when (bean.windows) {
            "0" -> desc += "无窗 | "
            "1" -> desc += "有窗 | "
            "2" -> desc += "部分有 | "
        }
        if (!TextUtils.isEmpty(bean.floor))
            desc += bean.floor + "楼层" + " | "
        holder.itemHotelRoomListDesc!!.text = desc
        // Out-of-stock rooms get the fixed #898989 color and the _g frame drawables on the price,
        // tag and payment labels. The else branch restores the normal colors and frames, because a
        // recycled row may still carry the out-of-stock style.
        if (bean.isOutOfStock) {
            holder.itemHotelRoomListPrice!!.setTextColor(Color.parseColor("#898989"))
            holder.itemHotelRoomListPriceUnit!!.setTextColor(Color.parseColor("#898989"))
            holder.itemHotelRoomListQi!!.setTextColor(Color.parseColor("#898989"))
            holder.itemHotelRoomListName!!.setTextColor(Color.parseColor("#898989"))
            holder.guarantee!!.setTextColor(Color.parseColor("#898989"))
            holder.paytype!!.setTextColor(Color.parseColor("#898989"))
            holder.paytype2!!.setTextColor(Color.parseColor("#898989"))
            holder.itemHotelRoomInfoPay!!.setTextColor(Color.parseColor("#898989"))
            holder.itemHotelRoomInfoPay!!.background =
                Utils.getDrawable(R.drawable.hotel_pay_way_frame_g_shape)
            holder.tvCancleType!!.setTextColor(Color.parseColor("#898989"))
            holder.paytype!!.background =
                Utils.getDrawable(R.drawable.hotel_pay_way_frame_g_shape)
            holder.paytype2!!.background =
                Utils.getDrawable(R.drawable.hotel_pay_way_frame_g_shape)
            holder.tvCancleType!!.background =
                Utils.getDrawable(R.drawable.hotel_pay_way_frame_g_shape)
            holder.itemHotelRoomInfoZhixiao!!.background =
                Utils.getDrawable(R.drawable.hotel_pay_way_theme_frame_g_shape)
            holder.itemHotelRoomListWei!!.setTextColor(Color.parseColor("#898989"))
            holder.itemHotelRoomListWei!!.background =
                Utils.getDrawable(R.drawable.hotel_pay_way_frame_g_shape)
        } else {
            holder.itemHotelRoomInfoZhixiao!!.background =
                Utils.getDrawable(R.drawable.hotel_pay_way_frame_blue_shape)
            holder.paytype!!.background = Utils.getDrawable(R.drawable.hotel_pay_way_frame_shape)
            holder.paytype2!!.background = Utils.getDrawable(R.drawable.hotel_pay_way_frame_shape)
            holder.paytype2!!.setTextColor(Utils.getColor(R.color.frame_color_FF4C2D))
            holder.itemHotelRoomInfoPay!!.background =
                Utils.getDrawable(R.drawable.hotel_pay_way_frame_shape)
            holder.itemHotelRoomInfoPay!!.setTextColor(Utils.getColor(R.color.frame_color_FF4C2D))
            holder.tvCancleType!!.background =
                Utils.getDrawable(R.drawable.hotel_pay_way_frame_blue_shape)
            holder.paytype!!.setTextColor(Utils.getColor(R.color.frame_color_FF4C2D))
            holder.itemHotelRoomListWei!!.setTextColor(Utils.getColor(R.color.frame_color_FF4C2D))
            holder.itemHotelRoomListWei!!.background =
                Utils.getDrawable(R.drawable.hotel_pay_way_frame_shape)
            holder.tvCancleType!!.setTextColor(Color.parseColor("#0079FF"))
            holder.guarantee!!.setTextColor(Utils.getColor(R.color.text_color_d21478))
            holder.itemHotelRoomListPrice!!.setTextColor(Utils.getColor(R.color.price))
            holder.itemHotelRoomListPriceUnit!!.setTextColor(Utils.getColor(R.color.price))
            holder.itemHotelRoomListQi!!.setTextColor(Utils.getColor(R.color.price))
            holder.itemHotelRoomListName!!.setTextColor(Color.parseColor("#383F4F"))
        }
        // Shows the rounded lowest average price; for example, 299.5 becomes 300. lowAverage must
        // be non-null.
        holder.itemHotelRoomListPrice!!.text =
            Math.round(bean.lowAverage!!).toString()
        holder.itemHotelRoomInfoPay!!.visibility =
            if (bean.isEnterprise) View.VISIBLE else View.GONE
        // When both isD and isAgreement are true, the agreement block runs second, so its color
        // and drawable win. Both blocks use tagsStr as the text.
        if (bean.isD) {
            holder.itemHotelRoomInfoZhixiao!!.text = bean.tagsStr
            holder.itemHotelRoomInfoZhixiao!!.setTextColor(Color.parseColor("#0079FF"))
            holder.itemHotelRoomInfoZhixiao!!.background =
                Utils.getDrawable(R.drawable.hotel_pay_way_frame_blue_shape)
        }
        if (bean.isAgreement) {
            holder.itemHotelRoomInfoZhixiao!!.text = bean.tagsStr
            holder.itemHotelRoomInfoZhixiao!!.setTextColor(Utils.getColor(R.color.frame_color_FF4C2D))
            holder.itemHotelRoomInfoZhixiao!!.background =
                Utils.getDrawable(R.drawable.hotel_pay_way_frame_shape)
        }
        // The label shows if either flag is set. When neither is set, it is hidden whatever text
        // it still holds.
        holder.itemHotelRoomInfoZhixiao!!.visibility =
            if (!bean.isD && !bean.isAgreement) View.GONE else View.VISIBLE
        // The wei label depends on AppUtils.getRules over weiDescLists and the room's lowAverage.
        // It is shown only when that call returns a non-empty list, and hidden when weiDescLists
        // is null or empty.
        if (weiDescLists != null && weiDescLists!!.size > 0) {
            val rules = AppUtils.getRules(weiDescLists, bean.lowAverage!!)
            System.out.println("oooooisShowWeiControl" + rules.size + " dlow " + bean.lowAverage)
            if (rules != null && rules.size > 0)
                holder.itemHotelRoomListWei!!.visibility = View.VISIBLE
            else
                holder.itemHotelRoomListWei!!.visibility = View.GONE
        } else {
            System.out.println("oooooisShowWeiControl  null  0 ")
            holder.itemHotelRoomListWei!!.visibility = View.GONE
        }

        // Loads the room image as a bitmap, showing a placeholder while loading.
        // DiskCacheStrategy.ALL caches both the source data and the decoded result on disk.
        Glide.with(context).asBitmap().load(bean.imageUrl)
            .placeholder(R.mipmap.hoteldetails_roomtypeslist_defaultpicture)
            .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.itemHotelRoomListIcon!!)
        // Picks the arrow icon by expansion state. The out-of-stock block at the end may swap it
        // for the _g variant.
        if (isExpanded)
            holder.itemArrowIv!!.setImageResource(R.drawable.nhotellist_next_normal)
        else
            holder.itemArrowIv!!.setImageResource(R.drawable.nhotellist_next_normal_arrow)
        // The arrow shows only when there are plans to expand. The single-plan branch below hides
        // it again, so in practice it stays visible only for rooms with two or more plans.
        if (bean.rateplans != null && bean.rateplans!!.size > 0)
            holder.itemArrowIv!!.visibility = View.VISIBLE
        else {
            holder.itemArrowIv!!.visibility = View.GONE
        }
        // plansDTO is set only for a room with exactly one plan. That plan is then bound straight
        // onto the group row, and the row acts as a bookable item instead of an expandable header.
        var plansDTO: RatePlanDTO? = null
        if (bean.rateplans!!.size == 1)
            plansDTO = bean.rateplans!![0]
        if (Utils.isNotNull(plansDTO)) {
            val bean = plansDTO!!
            // settlement "Enterprise" marks company payment and paymentType "SelfPay" marks
            // payment at the hotel; both are exact string comparisons.
            val isCompanyPay = bean.settlement == "Enterprise"
            val isPayAtFront = "SelfPay" == bean.paymentType
            // A single-plan room checks the gift again here, because the loop above skipped rooms
            // with fewer than two plans.
            if(bean.hotelRoomGiftDto!=null){
                val hotelRoomGiftDto=bean.hotelRoomGiftDto
                if (hotelRoomGiftDto?.giftDesc!=null){
                    holder.giftTv!!.visibility=View.VISIBLE
                }else{
                    holder.giftTv!!.visibility=View.GONE
                }
            }else{
                holder.giftTv!!.visibility=View.GONE
            }

            // A SelfPay plan shows "现付" plus the extra "到店付" label. Any other plan shows "预付"
            // alone.
            holder.paytype!!.text = if (isPayAtFront) "现付" else "预付"
            holder.paytype!!.visibility = View.VISIBLE
            holder.paytype2!!.text = if (isPayAtFront) "到店付" else ""
            holder.paytype2!!.visibility = if (isPayAtFront) View.VISIBLE else View.GONE
            holder.book!!.visibility = View.VISIBLE
            holder.tvNoTickets!!.visibility = View.GONE
            // A single-plan row has no expand arrow, since the row itself carries the booking
            // button.
            holder.itemArrowIv!!.visibility = View.GONE
            holder.tvCancleType!!.visibility = View.VISIBLE
            holder.tvCancleType!!.text = AppUtils.getCancleType(bean.refundType)
            // currentalloment and status must be non-null. A count of zero with status true still
            // counts as bookable. A negative count or a false status swaps the book button for the
            // no-tickets label.
            val currentalloment = bean.currentalloment!!
            val status = bean.status!!
            if (currentalloment >= 0 && status) {
                holder.tvNoTickets!!.visibility = View.GONE
                holder.book!!.visibility = View.VISIBLE
            } else {
                holder.tvNoTickets!!.visibility = View.VISIBLE
                holder.book!!.visibility = View.GONE
            }
            holder.guarantee!!.visibility = View.VISIBLE
            // Traced cases: SelfPay with isGuarantee true gives "现付/担保", and SelfPay without it
            // gives "现付". A non-SelfPay plan with settlement "Enterprise" gives "", and any other
            // plan gives "预付". isGuarantee is only read on the SelfPay path.
            holder.guarantee!!.text = if (isPayAtFront) "现付" + (if (bean.isGuarantee!!) "/担保" else "") else if (isCompanyPay) "" else "预付"
        } else {
            // Rooms with zero plans or several plans hide the plan-specific labels and show the
            // no-tickets label. The out-of-stock block below may change that label again.
            holder.paytype!!.visibility = View.GONE
            holder.paytype2!!.visibility = View.GONE
            holder.tvNoTickets!!.visibility = View.VISIBLE
            holder.book!!.visibility = View.GONE
            holder.guarantee!!.visibility = View.GONE
            holder.tvCancleType!!.visibility = View.GONE
        }

        // This block runs last and overrides earlier tvNoTickets choices. For an out-of-stock room
        // with a visible arrow (two or more plans), the arrow gets the _g icon and the no-tickets
        // label is hidden; without an arrow the label is shown. For a room that is not out of
        // stock, the label is hidden whatever was decided above.
        if (bean.isOutOfStock) {
            if (holder.itemArrowIv!!.visibility == View.VISIBLE) {
                if (isExpanded)
                    holder.itemArrowIv!!.setImageResource(R.drawable.nhotellist_next_normal_g)
                else
                    holder.itemArrowIv!!.setImageResource(R.drawable.nhotellist_next_normal_arrow_g)
                holder.tvNoTickets!!.visibility = View.GONE
            } else
                holder.tvNoTickets!!.visibility = View.VISIBLE
            // Replaces the #898989 color set earlier with color_999 for the price and its unit.
            holder.itemHotelRoomListPrice!!.setTextColor(Utils.getColor(R.color.color_999))
            holder.itemHotelRoomListPriceUnit!!.setTextColor(Utils.getColor(R.color.color_999))
        } else {
            holder.tvNoTickets!!.visibility = View.GONE
        }
        // Each OnItemClick method is called now, during binding, and its return value becomes the
        // click listener. Single-plan rows get onSetClick on the whole row, and other rows get
        // onEditClick. The room and its group position are passed in.
        holder.itemLayout!!.setOnClickListener(if (Utils.isNotNull(plansDTO)) groupListener!!.onSetClick(groupRooms!![groupPosition], groupPosition) else groupListener!!.onEditClick(groupRooms!![groupPosition], groupPosition))
        // The arrow gets onItemClick and the book button gets onUseClick. The book button only
        // shows for a bookable single plan, so onUseClick matters only for that case.
        holder.itemArrowIv!!.setOnClickListener(groupListener!!.onItemClick(groupRooms!![groupPosition], groupPosition))
        holder.book!!.setOnClickListener(groupListener!!.onUseClick(groupRooms!![groupPosition], groupPosition))

        return view!!
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        // a fresh row is inflated for every child
        val view = inflater.inflate(R.layout.hotel_item_hotel_room_info, parent, false)
        // The holder is filled on every call, since no row is reused. The tag is set, but
        // getChildView never reads it back.
        val holder = ChildViewHolder()
        holder.breckfast = view.findViewById(R.id.hotel_room_info_breckfast)
        holder.cancelable = view.findViewById(R.id.hotel_room_info_cancelable)
        holder.lastNum = view.findViewById(R.id.hotel_room_info_lastnum)
        holder.price = view.findViewById(R.id.item_hotel_room_info_price)
        holder.book = view.findViewById(R.id.item_hotel_room_info_book_tv)
        holder.paytype = view.findViewById(R.id.item_hotel_room_info_paytype)
        holder.paytype2 = view.findViewById(R.id.item_hotel_room_info_paytype2)
        holder.guarantee = view.findViewById(R.id.item_hotel_room_info_guarantee)
        holder.ll = view.findViewById(R.id.hotel_room_info_other_ll)
        holder.wei = view.findViewById(R.id.item_hotel_room_info_wei)
        holder.out = view.findViewById(R.id.item_hotel_room_info_out)
        holder.tvConfirmDesc = view.findViewById(R.id.item_hotel_room_info_confirm)
        holder.tvcompanyPayDesc = view.findViewById(R.id.item_hotel_room_info_pay)
        holder.tvZhiXiaoDesc = view.findViewById(R.id.item_hotel_room_info_zhixiao)
        holder.ll_item = view.findViewById(R.id.ll_item)
        holder.tvPriceDesc = view.findViewById(R.id.item_hotel_room_price_desc)
        holder.tvNoTickets = view.findViewById(R.id.item_train_detail_sub_book_tv3)
        holder.giftTv = view.findViewById(R.id.item_hotel_room_gift_tv)

        view.tag = holder
        // Child indexes map directly into the room's rateplans, which must be non-null here.
        val ratePlans = groupRooms!![groupPosition].rateplans
        val bean = ratePlans!![childPosition]
        // The gift label follows only this plan's giftDesc.
        if(bean.hotelRoomGiftDto!=null){
            val hotelRoomGiftDto=bean.hotelRoomGiftDto
           if (hotelRoomGiftDto?.giftDesc!=null){
               holder.giftTv!!.visibility=View.VISIBLE
           }else{
               holder.giftTv!!.visibility=View.GONE
           }
        }else{
            holder.giftTv!!.visibility=View.GONE
        }
        // Joins planName and breakfast, for example "标准价 | 含早". A null part is printed as "null".
        holder.breckfast!!.text =bean.planName+" | "+ bean.breakfast
        holder.cancelable!!.text = AppUtils.getRefundTypeDesc(bean.refundType)
        // currentalloment and status must both be non-null; together they decide the bookable
        // styling below.
        val currentalloment = bean.currentalloment!!
        val isPayAtFront = "SelfPay" == bean.paymentType
        val isCompanyPay = bean.settlement == "Enterprise"
        holder.paytype!!.text = if (isPayAtFront) "现付" else "预付"
        holder.paytype2!!.text = if (isPayAtFront) "到店付" else ""
        // However the steps below run, paytype2 ends up as "到店付" and visible for a SelfPay plan,
        // and empty and gone otherwise.
        if (isPayAtFront) {
            holder.paytype2!!.text = "到店付"
        } else {
            holder.paytype2!!.text = ""
        }
        holder.paytype2!!.visibility = if (isPayAtFront) View.VISIBLE else View.GONE
        if (TextUtils.isEmpty(holder.paytype2!!.text) && isPayAtFront) {
            holder.paytype2!!.text = "到店付"
        }
        val status = bean.status!!
        // Bookable plans (count of zero or more and status true) get the normal colors and the
        // book button. Other plans get #898989, the _g frames and the no-tickets label.
        if (currentalloment >= 0 && status) {
            holder.tvZhiXiaoDesc!!.background =
                Utils.getDrawable(R.drawable.hotel_pay_way_frame_blue_shape)
            holder.paytype!!.background = Utils.getDrawable(R.drawable.hotel_pay_way_frame_shape)
            holder.paytype2!!.background = Utils.getDrawable(R.drawable.hotel_pay_way_frame_shape)
            holder.paytype!!.setTextColor(Utils.getColor(R.color.frame_color_FF4C2D))
            holder.paytype2!!.setTextColor(Utils.getColor(R.color.frame_color_FF4C2D))
            holder.tvcompanyPayDesc!!.setTextColor(Utils.getColor(R.color.frame_color_FF4C2D))
            holder.tvcompanyPayDesc!!.background =
                Utils.getDrawable(R.drawable.hotel_pay_way_frame_shape)
            holder.guarantee!!.setTextColor(Utils.getColor(R.color.text_color_d21478))
            holder.book!!.visibility = View.VISIBLE
            holder.tvNoTickets!!.visibility = View.GONE
            holder.breckfast!!.setTextColor(Color.parseColor("#383F4F"))
            holder.cancelable!!.setTextColor(Color.parseColor("#898989"))
            holder.tvPriceDesc!!.setTextColor(Utils.getColor(R.color.price))
            holder.price!!.setTextColor(Utils.getColor(R.color.price))
            holder.wei!!.setTextColor(Utils.getColor(R.color.frame_color_FF4C2D))
            holder.wei!!.background = Utils.getDrawable(R.drawable.hotel_pay_way_frame_shape)
            // Remaining-rooms hint: a count of 0, or 5 or more, hides it, while 1 to 4 shows text
            // such as "仅剩3间" for 3. INVISIBLE keeps the label's space, so the row layout does not
            // shift.
            if (currentalloment == 0)
                holder.lastNum!!.visibility = View.INVISIBLE
            else if (currentalloment > 0 && currentalloment < 5) {
                holder.lastNum!!.text = "仅剩" + currentalloment + "间"
                holder.lastNum!!.visibility = View.VISIBLE
            } else
                holder.lastNum!!.visibility = View.INVISIBLE

        } else {
            holder.book!!.visibility = View.GONE
            holder.tvNoTickets!!.visibility = View.VISIBLE
            holder.breckfast!!.setTextColor(Color.parseColor("#898989"))
            holder.cancelable!!.setTextColor(Color.parseColor("#898989"))
            holder.tvPriceDesc!!.setTextColor(Color.parseColor("#898989"))
            holder.price!!.setTextColor(Color.parseColor("#898989"))
            holder.lastNum!!.visibility = View.INVISIBLE
            holder.guarantee!!.setTextColor(Color.parseColor("#898989"))
            holder.paytype!!.setTextColor(Color.parseColor("#898989"))
            holder.paytype!!.background =
                Utils.getDrawable(R.drawable.hotel_pay_way_frame_g_shape)
            holder.tvcompanyPayDesc!!.setTextColor(Color.parseColor("#898989"))
            holder.tvcompanyPayDesc!!.background =
                Utils.getDrawable(R.drawable.hotel_pay_way_frame_g_shape)
            holder.paytype2!!.setTextColor(Color.parseColor("#898989"))
            holder.paytype2!!.background =
                Utils.getDrawable(R.drawable.hotel_pay_way_frame_g_shape)
            holder.wei!!.setTextColor(Color.parseColor("#898989"))
            holder.wei!!.background =
                Utils.getDrawable(R.drawable.hotel_pay_way_frame_g_shape)
            holder.tvZhiXiaoDesc!!.background =
                Utils.getDrawable(R.drawable.hotel_pay_way_theme_frame_g_shape)
        }
        // The company-pay label depends only on settlement, not on whether the plan is bookable.
        holder.tvcompanyPayDesc!!.visibility =
            if ("Enterprise" == bean.settlement) View.VISIBLE else View.GONE
        // If tags contain "D", the label gets the frame_blue style, and "D" wins over "P". If tags
        // contain neither letter, the label stays visible with the layout's own text.
        if (TextUtils.isEmpty(bean.tags)) {
            holder.tvZhiXiaoDesc!!.visibility = View.GONE
        } else {
            holder.tvZhiXiaoDesc!!.visibility = View.VISIBLE
            if (bean.tags!!.contains("D")) {
                holder.tvZhiXiaoDesc!!.text = bean.tagsStr
                holder.tvZhiXiaoDesc!!.background =
                    Utils.getDrawable(R.drawable.hotel_pay_way_frame_blue_shape)
                holder.tvZhiXiaoDesc!!.setTextColor(Color.parseColor("#0079FF"))
            } else if (bean.tags!!.contains("P")) {
                holder.tvZhiXiaoDesc!!.text = bean.tagsStr
                holder.tvZhiXiaoDesc!!.background =
                    Utils.getDrawable(R.drawable.hotel_pay_way_frame_shape)
                holder.tvZhiXiaoDesc!!.setTextColor(Utils.getColor(R.color.frame_color_FF4C2D))
            }
        }
        // Hidden by default; the rules check below is the only step that shows it.
        holder.wei!!.visibility = View.GONE
        holder.guarantee!!.text = if (isPayAtFront) "现付" + (if (bean.isGuarantee!!) "/担保" else "") else if (isCompanyPay) "" else "预付"

        // instantConfirmation must be non-null; true shows the confirm label.
        holder.tvConfirmDesc!!.visibility = if (bean.instantConfirmation!!) View.VISIBLE else View.GONE
        // The average rate is first rounded to a whole number, then that string is passed through
        // AppUtils.keepNSecimal with 2.
        holder.price!!.text =
            AppUtils.keepNSecimal(bean.averageRate!!.let { Math.round(it).toString() }, 2)
        if (weiDescLists != null && weiDescLists!!.size > 0) {
            // Same wei check as the group row, but against this plan's averageRate instead of the
            // room's lowAverage.
            val rules = AppUtils.getRules(weiDescLists, bean.averageRate!!)

            System.out.println(Utils.gson.toJson(weiDescLists))
            System.out.println(Utils.gson.toJson(rules))

            System.out.println("oooooisShowWeiControl cccc" + rules.size + " d " + bean.averageRate)
            if (rules != null && rules.size > 0) {
                holder.wei!!.visibility = View.VISIBLE
            }
        } else {
            System.out.println("oooooisShowWeiControl cccc null")
            holder.wei!!.visibility = View.GONE
        }

        // Child callbacks receive the whole RoomDTO and the child index, not the RatePlanDTO. The
        // book button gets onItemClick and the row gets onSetClick, and listener must be set
        // beforehand.
        holder.book!!.setOnClickListener(listener!!.onItemClick(groupRooms!![groupPosition], childPosition))
        holder.ll_item!!.setOnClickListener(listener!!.onSetClick(groupRooms!![groupPosition], childPosition))
        return view
    }

    /**
     * Every child reports itself selectable, which lets the list deliver child clicks.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * View lookups for one group row. They are filled once on inflation and reused through the
     * view tag; until then every field is null.
     */
    inner class GroupViewHolder {
        var itemHotelRoomListIcon: ImageView? = null
        var itemHotelRoomListMark: TextView? = null
        var itemHotelRoomListName: TextView? = null
        var itemHotelRoomListPriceUnit: TextView? = null
        var itemHotelRoomListPrice: TextView? = null
        var itemHotelRoomListDesc: TextView? = null
        var itemHotelRoomListQi: TextView? = null
        var itemHotelRoomInfoPay: TextView? = null
        var itemHotelRoomInfoZhixiao: TextView? = null
        var itemHotelRoomListWei: TextView? = null
        var itemArrowIv: ImageView? = null
        var ll: LinearLayout? = null
        var guarantee: TextView? = null
        var out: TextView? = null
        var paytype: TextView? = null
        var paytype2: TextView? = null
        var book: TextView? = null
        var tvNoTickets: TextView? = null
        var itemLayout: LinearLayout? = null
        var tvCancleType: TextView? = null
        var giftTv:TextView?=null
    }

    /**
     * View lookups for one child row, rebuilt on each getChildView call.
     */
    inner class ChildViewHolder {
        var breckfast: TextView? = null
        var cancelable: TextView? = null
        var lastNum: TextView? = null
        var price: TextView? = null
        var book: TextView? = null
        var paytype: TextView? = null
        var paytype2: TextView? = null
        var guarantee: TextView? = null
        var ll: LinearLayout? = null
        var wei: TextView? = null
        var out: TextView? = null
        var tvConfirmDesc: TextView? = null
        var tvcompanyPayDesc: TextView? = null
        var tvZhiXiaoDesc: TextView? = null
        var ll_item: LinearLayout? = null
        var tvPriceDesc: TextView? = null
        var tvNoTickets: TextView? = null
        var giftTv:TextView?=null
    }

}
