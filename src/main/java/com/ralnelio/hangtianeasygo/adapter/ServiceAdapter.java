/*
 * Backs the life-service GridView: each PictureURI in the list becomes a tile showing its title
 * and a remotely loaded image, and tapping a tile runs the click listener stored under that title.
 * The constructor builds the whole title-to-listener map once, so the titles must be known at
 * construction, and getView only looks listeners up. Custom entries open WebViewActivity with the
 * entry's url, title and content. Other list entries fall back to an under-construction toast. A
 * fixed set of titles is then mapped to native activities, some gated on the static login flag and
 * a car permission flag.
 */
package com.ralnelio.hangtianeasygo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.BroadbandDelayActivity;
import com.ralnelio.hangtianeasygo.activity.BusinessManagementActivity;
import com.ralnelio.hangtianeasygo.activity.BusinessSearchActivity;
import com.ralnelio.hangtianeasygo.activity.CarOrdersActivity;
import com.ralnelio.hangtianeasygo.activity.CommonTelActivity;
import com.ralnelio.hangtianeasygo.activity.DayCarteActivity;
import com.ralnelio.hangtianeasygo.activity.DeliveryActivity;
import com.ralnelio.hangtianeasygo.activity.EarlyChildhoodEducationActivity;
import com.ralnelio.hangtianeasygo.activity.FreeRideActivity;
import com.ralnelio.hangtianeasygo.activity.HistoryMonthActivity;
import com.ralnelio.hangtianeasygo.activity.HouseKeepingActivity;
import com.ralnelio.hangtianeasygo.activity.InvoiceInfoActivity;
import com.ralnelio.hangtianeasygo.activity.JokeListActivity;
import com.ralnelio.hangtianeasygo.activity.LoginInActivity;
import com.ralnelio.hangtianeasygo.activity.MonthBillActivity;
import com.ralnelio.hangtianeasygo.activity.ParentalControlActivity;
import com.ralnelio.hangtianeasygo.activity.PaymentActivity;
import com.ralnelio.hangtianeasygo.activity.PowerTroubleActivity;
import com.ralnelio.hangtianeasygo.activity.PropertyTroubleActivity;
import com.ralnelio.hangtianeasygo.activity.SelectTeleActivity;
import com.ralnelio.hangtianeasygo.activity.ServiceActivity;
import com.ralnelio.hangtianeasygo.activity.TeleDetailsActivity;
import com.ralnelio.hangtianeasygo.activity.UserInfoActivity;
import com.ralnelio.hangtianeasygo.activity.WeatherActivity;
import com.ralnelio.hangtianeasygo.activity.WebViewActivity;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.bean.PictureURI;
import com.ralnelio.hangtianeasygo.utils.SinoUtils;
import com.ralnelio.hangtianeasygo.utils.image.loader.UrlImageLoader;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 生活服务查询页面的GridView 适配器
 */
public class ServiceAdapter extends BaseAdapter {

    /**
     * Held by reference, not copied: getCount and getItem read it live, but the click listeners
     * are fixed from whatever it held when the constructor ran.
     */
    private List<PictureURI> list;
    /**
     * Captured by every listener below to build Intents, start activities and show toasts, as well
     * as to inflate each tile.
     */
    private Context context;
    /**
     * Owned by this ServiceAdapter instance and keyed by tile title. The constructor fills it,
     * so each adapter's tiles use its own listeners and context.
     */
    private Map<String, View.OnClickListener> onClickListenerMap = new HashMap<String, View.OnClickListener>();
    /**
     * The list must be non-null here because initOnClickListenerMap iterates it at once. The
     * default onClickListener already exists at this point even though it is declared further
     * down, because Java runs all field initializers before the constructor body.
     */
    public ServiceAdapter(Context context, List<PictureURI> list) {
        this.context = context;
        this.list = list;
        this.initOnClickListenerMap();
    }

    @Override
    public int getCount() {
        return this.list.size();
    }

    @Override
    public Object getItem(int position) {
        return this.list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a slot in the list rather than a
        // particular entry.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // With an empty list the recycled view, possibly null, is returned untouched; otherwise
        // convertView is ignored and a fresh tile is inflated on every call.
        View view = convertView;
        if (this.list != null && this.list.size() > 0) {
            PictureURI pictureURI = this.list.get(position);
            LayoutInflater inflater = LayoutInflater.from(this.context);
            // Inflated without a parent, so the layout params declared on the root of
            // service_query_item are dropped; the InflateParams lint warning is suppressed on the
            // method for this reason.
            view = inflater.inflate(R.layout.service_query_item, null);
            ImageView imageView = view.findViewById(R.id.service_query_image);
            TextView textView = view.findViewById(R.id.service_query_content);
            textView.setText(pictureURI.getVcTitle());
            UrlImageLoader.displayImage(pictureURI.getVcPath(),imageView);
            // Lookup is by title, so entries that share a title share one listener. A title
            // missing from the map, such as one added to the list after construction, yields null,
            // and the tile then runs no click action.
            view.setOnClickListener(this.onClickListenerMap.get(pictureURI.getVcTitle()));
        }

        return view;
    }

    /**
     * Chooses the default behaviour for a list entry before the fixed titles are applied.
     * Non-custom entries all share the single toast listener, while each custom entry gets its own
     * listener that captures this PictureURI.
     */
    private View.OnClickListener getCustomListener(final PictureURI pictureURI) {
        if (!pictureURI.isbCustom()) {
            return this.onClickListener;
        } else {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("url", pictureURI.getVcUrl());
                    intent.putExtra("title", pictureURI.getVcTitle());
                    intent.putExtra("content", pictureURI.getVcContent());
                    // The getters run at tap time, so the extras reflect the entry's fields when
                    // the tile is clicked, not when the adapter was built.
                    context.startActivity(intent);
                }
            };
        }
    }

    /**
     * One shared instance serves every non-custom entry whose title is not overridden later in
     * initOnClickListenerMap.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Toast.makeText(context, "正在建设中...", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Order matters: list-driven listeners are put first and the fixed titles after, and
     * HashMap.put replaces an existing key, so a fixed title always wins. For example, an entry
     * titled 天气预报 with isbCustom true first maps to the WebView listener, then is overwritten by
     * the WeatherActivity listener. Fixed titles absent from the list are still stored but never
     * looked up by getView.
     */
    private void initOnClickListenerMap() {
        //对PictureURI进行判断，如果为自定义页面，则跳转到webView中
        for (PictureURI pictureURI : this.list) {
            // A title that appears twice in the list keeps only the listener built for its last
            // occurrence.
            onClickListenerMap.put(pictureURI.getVcTitle(), this.getCustomListener(pictureURI));
        }

        //顺风车
        onClickListenerMap.put("顺风车", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each fixed listener builds a fresh explicit Intent from the adapter's context on
                // every tap; none of them reads the clicked view v.
                Intent intent = new Intent(context, FreeRideActivity.class);
                context.startActivity(intent);
            }
        });

        //常用电话
        onClickListenerMap.put("常用电话", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CommonTelActivity.class);
                context.startActivity(intent);
            }
        });

        //天气预报
        onClickListenerMap.put("天气预报", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WeatherActivity.class);
                context.startActivity(intent);
            }
        });

        //笑话
        onClickListenerMap.put("笑话", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, JokeListActivity.class);
                context.startActivity(intent);
            }
        });

        //快递查询 Delivery
        onClickListenerMap.put("快递查询", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DeliveryActivity.class);
                context.startActivity(intent);
            }
        });
        //家政服务
        onClickListenerMap.put("找搬家", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, HouseKeepingActivity.class);
                // The four housekeeping tiles share HouseKeepingActivity and differ only in the
                // houseKeepingType extra, which is the tile title itself.
                intent.putExtra("houseKeepingType", "找搬家");
                context.startActivity(intent);
            }
        });
        onClickListenerMap.put("找陪护", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, HouseKeepingActivity.class);
                intent.putExtra("houseKeepingType", "找陪护");
                context.startActivity(intent);
            }
        });
        onClickListenerMap.put("找维修", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, HouseKeepingActivity.class);
                intent.putExtra("houseKeepingType", "找维修");
                context.startActivity(intent);
            }
        });
        onClickListenerMap.put("找租房", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, HouseKeepingActivity.class);
                intent.putExtra("houseKeepingType", "找租房");
                context.startActivity(intent);
            }
        });

        //天翼缴费 => 生活服务中的缴费部分：充值缴费  当月话费 。。
        onClickListenerMap.put("充值缴费", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PaymentActivity.class);
                context.startActivity(intent);
            }
        });
        onClickListenerMap.put("当月话费", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MonthBillActivity.class);
                context.startActivity(intent);
            }
        });

        //天翼查询 => 电话详单  基本信息 业务办理 业务查询
        onClickListenerMap.put("电话详单", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TeleDetailsActivity.class);
                // searchType is the only extra passed to TeleDetailsActivity here, with the fixed
                // value 电话.
                intent.putExtra("searchType", "电话");
                context.startActivity(intent);
            }
        });
        onClickListenerMap.put("基本信息", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, UserInfoActivity.class);
                context.startActivity(intent);
            }
        });
        onClickListenerMap.put("业务办理", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BusinessManagementActivity.class);
                context.startActivity(intent);
            }
        });
        onClickListenerMap.put("业务查询", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BusinessSearchActivity.class);
                context.startActivity(intent);
            }
        });
        onClickListenerMap.put("掌上114", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SelectTeleActivity.class);
                context.startActivity(intent);
            }
        });
        onClickListenerMap.put("历史账单", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, HistoryMonthActivity.class);
                context.startActivity(intent);
            }
        });
        onClickListenerMap.put("宽带延期", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BroadbandDelayActivity.class);
                context.startActivity(intent);
            }
        });
        onClickListenerMap.put("开票信息", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, InvoiceInfoActivity.class);
                // 开票信息 and 交易单号 open the same InvoiceInfoActivity, told apart only by the
                // InvoiceInfoType passed under the type key.
                intent.putExtra("type", SinoUtils.InvoiceInfoType.INVOICE);
                context.startActivity(intent);
            }
        });
        onClickListenerMap.put("交易单号", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, InvoiceInfoActivity.class);
                intent.putExtra("type", SinoUtils.InvoiceInfoType.TRANSACTION_RECORD);
                context.startActivity(intent);
            }
        });

        //爱贝亲 家长控制 每日食谱 家园互动 亲子教育 幼儿园 招生信息
        onClickListenerMap.put("家长控制", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ParentalControlActivity.class);
                context.startActivity(intent);
            }
        });
        onClickListenerMap.put("每日食谱", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DayCarteActivity.class);
                context.startActivity(intent);
            }
        });
        onClickListenerMap.put("家园互动", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EarlyChildhoodEducationActivity.class);
                intent.putExtra("title","家园互动");
                // Each of the four early-education tiles reuses EarlyChildhoodEducationActivity
                // with its own title and integer nId extra: 30, 31, 32 and 51 in turn.
                intent.putExtra("nId",30);
                context.startActivity(intent);
            }
        });
        onClickListenerMap.put("亲子教育", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EarlyChildhoodEducationActivity.class);
                intent.putExtra("title", "亲子教育");
                intent.putExtra("nId", 31);
                context.startActivity(intent);
            }
        });
        onClickListenerMap.put("幼儿园", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EarlyChildhoodEducationActivity.class);
                intent.putExtra("title","幼儿园");
                intent.putExtra("nId", 32);
                context.startActivity(intent);
            }
        });
        onClickListenerMap.put("招生信息", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EarlyChildhoodEducationActivity.class);
                intent.putExtra("title", "招生信息");
                intent.putExtra("nId", 51);
                context.startActivity(intent);
            }
        });

        //电力报修 => 故障申报  故障查询
        onClickListenerMap.put("故障申报", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PowerTroubleActivity.class);
                intent.putExtra("title", "故障申报");
                // The two power tiles differ in the title and in the PowerTroubleType passed as
                // powerTroubleType: SUBMIT here and QUERY below.
                intent.putExtra("powerTroubleType", SinoUtils.PowerTroubleType.SUBMIT);
                context.startActivity(intent);
            }
        });
        onClickListenerMap.put("故障查询", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PowerTroubleActivity.class);
                intent.putExtra("title","故障查询");
                intent.putExtra("powerTroubleType", SinoUtils.PowerTroubleType.QUERY);
                context.startActivity(intent);
            }
        });

        //物业保修 维修 => 维修申报  故障记录
        onClickListenerMap.put("维修申报", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PropertyTroubleActivity.class);
                intent.putExtra("title", "维修申报");
                // The property-repair tiles reuse the powerTroubleType key and the
                // PowerTroubleType values but target PropertyTroubleActivity instead.
                intent.putExtra("powerTroubleType", SinoUtils.PowerTroubleType.SUBMIT);
                context.startActivity(intent);
            }
        });
        onClickListenerMap.put("故障记录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PropertyTroubleActivity.class);
                intent.putExtra("title", "故障记录");
                intent.putExtra("powerTroubleType", SinoUtils.PowerTroubleType.QUERY);
                context.startActivity(intent);
            }
        });

        // 我要用车 我的订单
        onClickListenerMap.put("我要用车", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SinoUtils.LOGIN_IN_STATUS is a static flag read at tap time, so a login
                // completed after the adapter was built takes effect without rebuilding it. When
                // logged in, no activity is started here: a pooled Message whose what is
                // ServiceActivity.USE_CAR is posted on the default EventBus for a Message
                // subscriber to act on. Otherwise the login screen opens.
                if(SinoUtils.LOGIN_IN_STATUS) {
                    Message message = Message.obtain();
                    message.what = ServiceActivity.USE_CAR; //用车
                    EventBus.getDefault().post(message);
                }else {
                    context.startActivity(new Intent(context, LoginInActivity.class));
                }
            }
        });
        onClickListenerMap.put("我的订单", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(SinoUtils.LOGIN_IN_STATUS) {
                    // Unlike 我要用车, this tile also checks the static canUseCarPermission flag after
                    // login and shows a toast instead of CarOrdersActivity when it is false.
                    // Without a login it opens LoginInActivity whatever the permission flag holds.
                    if(MobileBussinessApplication.canUseCarPermission) {
                        context.startActivity(new Intent(context, CarOrdersActivity.class));
                    } else {
                        Toast.makeText(context,"没有用车权限",Toast.LENGTH_SHORT).show();
                    }
                } else {
                    context.startActivity(new Intent(context, LoginInActivity.class));
                }
            }
        });

        // 万源差旅
        onClickListenerMap.put("万源差旅", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(SinoUtils.LOGIN_IN_STATUS) {
                    Message message = Message.obtain();
                    // Follows the same login-gated EventBus route as 我要用车, with
                    // ServiceActivity.JOIN_WYCL as the what code.
                    message.what = ServiceActivity.JOIN_WYCL; //万源差旅
                    EventBus.getDefault().post(message);
                }else {
                    context.startActivity(new Intent(context, LoginInActivity.class));
                }
            }
        });

    }
}
