/*
 * Shows the place suggestions (Tip objects) from an AMap input-tips search. Each row gives the
 * name, the address, and the straight-line distance from a fixed starting DPoint that is passed to
 * the constructor. Rows reuse their views through a tag-stored ViewHolder. setnewData swaps the
 * list and redraws, and getData hands back the list currently shown.
 */
package com.ralnelio.hangtianeasygo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;
import com.ralnelio.hangtianeasygo.R;

import java.math.BigDecimal;
import java.util.List;

public class SearchAdapter extends BaseAdapter {
    private final Context context;
    private  List<Tip> addressData;
    private LayoutInflater layoutInflater;
    /**
     * This is the reference point for every distance in the list. It is set once and does not
     * change when new data arrives.
     */
    private final DPoint myDPoint;


    public SearchAdapter(Context context, List<Tip> address,DPoint myPoint) {

        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.addressData = address;
        myDPoint = myPoint;
    }
    @Override
    public int getCount() {
        return addressData.size();
    }

    @Override
    public Object getItem(int position) {
        return addressData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A new row is inflated only when there is no recycled view; otherwise the cached holder
        // is read back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_searchlist, null);
            holder.titlePlace = convertView.findViewById(R.id.tv_titleplace);
            holder.textPlace = convertView.findViewById(R.id.tv_place_text);
            holder.distance = convertView.findViewById(R.id.distance);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.titlePlace.setText(addressData.get(position).getName());

        holder.textPlace.setText(addressData.get(position).getAddress());

        CoordinateConverter converter  = new CoordinateConverter(context);
        LatLonPoint point = addressData.get(position).getPoint();
        // A tip can have no coordinates, so the distance is worked out only when a point exists.
        if (point!=null){
            DPoint desDPoint = new DPoint(point.getLatitude(), point.getLongitude());
            // calculateLineDistance returns metres as a float; the local name DPoint hides the
            // DPoint class only inside this block.
            float DPoint = CoordinateConverter.calculateLineDistance(myDPoint, desDPoint);
            // Metres are divided by 1000 and rounded half-up to one decimal place; for example
            // 1234 m becomes 1.234 and is shown as "1.2km".
            BigDecimal bgDistance = new BigDecimal(DPoint/1000).setScale(1, BigDecimal.ROUND_HALF_UP);//保留1位小数
            holder.distance.setText(bgDistance + "km");//   得到距离
        } else {
            //复用的条目不保留上一个地点的距离
            holder.distance.setText("");
        }


        return convertView;
    }
    private class ViewHolder{
        TextView titlePlace;
        TextView textPlace;
        TextView distance;
    }

    /**
     * Unlike a bare setter, this calls notifyDataSetChanged, so the list redraws straight away
     * with the new tips.
     */
    public void setnewData(List<Tip> list) {
        this.addressData = list;
        notifyDataSetChanged();
    }

    /**
     * This returns the adapter's own list reference, so changes made to it show up in the adapter
     * without another setnewData call.
     */
    public List<Tip> getData(){
        return addressData;
    }

}
