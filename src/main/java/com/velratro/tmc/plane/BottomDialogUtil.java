/*
 * Builds the rows of a bottom-sheet price breakdown and shows them. Each getRoutePrice overload
 * turns one kind of order bean into BottomDialogPrice rows of name, quantity text and subtotal,
 * most of them appended through addArray. showBottomDialogPrice lets a caller place such rows into
 * an Items list and displays them in a RecyclerBottomDialog. The flight overloads group identical
 * entries by hashCodeStr and multiply each group's prices by its identicalCount, while the train
 * and generic overloads multiply a single per-person price by the head count.
 */
package com.velratro.tmc.plane;

import android.content.Context;

import com.velratro.tmc.common.bean.newModel.BottomDialogPrice;
import com.velratro.tmc.common.bean.newModel.BottomDialogPriceViewBinder;
import com.velratro.tmc.common.dialog.RecyclerBottomDialog;
import com.velratro.tmc.plane.bean.InsuranceBean;
import com.velratro.tmc.plane.bean.PlaneAlterDetailBean;
import com.velratro.tmc.plane.bean.PlaneOrderDetailBean;
import com.velratro.tmc.train.bean.TrainOrderDetailBean;
import com.velratro.tmc.usecar.bean.PriceDTO;
import com.velratro.tmc.utils.AdminViewRuleUtil;
import com.iolll.liubo.ifunction.IFunction;
import com.iolll.liubo.niceutil.NiceUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class BottomDialogUtil {

    /**
     * The caller receives an empty Items and returns the list to show. Only BottomDialogPrice is
     * registered with the adapter, so rows of any other type have no binder.
     */
    public static void showBottomDialogPrice(Context context, IFunction.Apply<Items> action) {
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        Items items = action.apply(new Items());
        adapter.register(BottomDialogPrice.class, new BottomDialogPriceViewBinder());
        new RecyclerBottomDialog.Builder<>(context)
                .setTitleName("价格明细")
                .setAdapter(adapter)
                .setItems(items)
                .build()
                .showDialog();
    }


    /**
     * Change fee breakdown for an altered flight order; getPassengers must hold at least one
     * entry.
     */
    public static ArrayList<BottomDialogPrice> getRoutePrice(PlaneAlterDetailBean bean) {
        ArrayList<BottomDialogPrice> list = new ArrayList<>();
        bean.getPassengers().get(0).getKhYinshou();
        bean.getPassengers().get(0).getFuwufee();

        Map<String, PlaneAlterDetailBean.PassengersBean> map = new LinkedHashMap<String, PlaneAlterDetailBean.PassengersBean>();

        // Counts are zeroed on every passenger first, so grouping starts from zero on each call,
        // even when the same bean is passed again.
        NiceUtil.forEach(bean.getPassengers(), s -> {
            s.identicalCount = 0;
        });

        // Passengers with equal hashCodeStr share one LinkedHashMap entry in first-seen order. The
        // first stores the result of its own put(), and each later match stores put() called on
        // the entry already kept, so the stored bean carries the group's identicalCount.
        NiceUtil.forEach(bean.getPassengers(), s -> {
            if (map.get(s.hashCodeStr()) == null) {
                map.put(s.hashCodeStr(), s.put());
            } else {
                map.put(s.hashCodeStr(), map.get(s.hashCodeStr()).put());
            }
        });
        List<PlaneAlterDetailBean.PassengersBean> passengersBeans = NiceUtil.mapToList(map);

        // Each group gets its own rows, built from that group's prices times its identicalCount.
        // For example, gqprice 50.0 with count 3 gives "50.0x3" and "150.0".
        for (int i = 0; i < passengersBeans.size(); i++) {
            PlaneAlterDetailBean.PassengersBean group = passengersBeans.get(i);
            // Every group repeats the header row "单程 / 人数 / 小计" before its own fee rows.
            addArray(list, "单程", "人数", "小计");
            addArray(list, "改签费", group.getGqprice() + "x" + group.identicalCount, group.getGqprice() * group.identicalCount + "");
            // The service fee row depends on the bean-level flag, so it is added to every group or
            // to none.
            if (bean.getShowServiceCharge()) {
                addArray(list, "服务费", group.getFuwufee() + "x" + group.identicalCount, group.getFuwufee() * group.identicalCount + "");
            }
        }
        return list;
    }

    /**
     * Ticket breakdown for a flight order. Rows come from grouping getRoutePass entries with the
     * same reset-then-group steps as the altered-order overload, and getPassengers and
     * getRoutePass must not be empty.
     */
    public static ArrayList<BottomDialogPrice> getRoutePrice(Context context, PlaneOrderDetailBean bean) {
        ArrayList<BottomDialogPrice> list = new ArrayList<>();

        List<Double> pricelist = new ArrayList<>();
        List<Double> notRepeat=new ArrayList<>();
        List<PlaneOrderDetailBean.RoutePassBean> raoutePasslist = bean.getRoutePass();
        for (int i=0;i<raoutePasslist.size();i++){
            pricelist.add(raoutePasslist.get(i).getPrice());
        }
        Set set=new HashSet();
        set.addAll(pricelist);
        notRepeat.addAll(set);

        double ticketPrice;
        for (int i=0;i<notRepeat.size();i++){
            ticketPrice=notRepeat.get(i);
            for (int j=0;j<pricelist.size();j++){
                    if (ticketPrice==pricelist.get(j)){
                        if(i==0){
                    }
                }
            }
        }

        //机建
        List<Double> fueltaxlist = new ArrayList<>();
        List<Double> fueltaxnotRepeat=new ArrayList<>();
        for (int i=0;i<raoutePasslist.size();i++){
            fueltaxlist.add(raoutePasslist.get(i).getAirporttax() +raoutePasslist.get(i).getFueltax());
        }
        Set set2=new HashSet();
        set2.addAll(fueltaxlist);
        fueltaxnotRepeat.addAll(set2);

        double airport_fuel;
        for (int i=0;i<fueltaxnotRepeat.size();i++){
            airport_fuel=fueltaxnotRepeat.get(i);
            for (int j=0;j<fueltaxlist.size();j++){
                if (airport_fuel>fueltaxlist.get(j)){

                }
            }
        }
        fueltaxnotRepeat.size();
        bean.getPassengers().size();
        bean.getRoutePass().get(0).getAirporttax();
        bean.getRoutePass().get(0).getFueltax();
        bean.getRoutePass().get(0).getBxPayMoney();

        Map<String, PlaneOrderDetailBean.RoutePassBean> fm = new LinkedHashMap<String, PlaneOrderDetailBean.RoutePassBean>();

        NiceUtil.forEach(bean.getRoutePass(), s -> {
            s.identicalCount = 0;
        });

        NiceUtil.forEach(bean.getRoutePass(), s -> {
            if (fm.get(s.hashCodeStr()) == null) {
                fm.put(s.hashCodeStr(), s.put());
            } else {
                fm.put(s.hashCodeStr(), fm.get(s.hashCodeStr()).put());
            }
        });

        // Groups are emitted in first-seen order, each adding its own header and fee rows.
        NiceUtil.forEach(NiceUtil.mapToList(fm),
                s -> {
                    addArrayOne(list,bean,s);
                });

        return list;
    }

    /**
     * Rows for one route group: header, ticket price, airport plus fuel tax, insurance and service
     * fee, each a unit value times identicalCount.
     */
    private static void addArrayOne(ArrayList<BottomDialogPrice> list, PlaneOrderDetailBean bean, PlaneOrderDetailBean.RoutePassBean routePassBean) {


                addArray(list, "单程", "成人", "小计");
                String ticketprice = routePassBean.getPrice()+"x"+routePassBean.identicalCount;
                addArray(list, "票价", ticketprice, routePassBean.getPrice()*routePassBean.identicalCount+"");
                // Both taxes are summed before the string is built, so airporttax 50.0 and fueltax
                // 20.0 with count 2 give "70.0x2" and subtotal "140.0".
                String jijian = routePassBean.getAirporttax()+routePassBean.getFueltax()+"x"+routePassBean.identicalCount;
                addArray(list, "机建/燃油", jijian, (routePassBean.getFueltax()+routePassBean.getAirporttax())*routePassBean.identicalCount+"");
                if (bean.getPassengers().get(0).getInsureOrders() != null) {
                    double recommend=0;
                    double costom=0;
                    // Insurance is read from the first passenger only and split by recommendSet: a
                    // value of 1 goes to recommend, anything else to costom.
                    for (InsuranceBean insur : bean.getPassengers().get(0).getInsureOrders() ) {
                        if ( insur.getRecommendSet()==1) {
                            recommend+=insur.getSalePrice();
                        }else {
                            costom+=insur.getSalePrice();
                        }
                    }
                    if (bean.getPassengers().get(0).getInsureOrders() != null && !bean.getPassengers().get(0).getInsureOrders().isEmpty()) {
                        // With recommend 30.0, costom 20.0 and count 2 this shows "30.0x2+20.0x2"
                        // and "100.0"; an empty order list adds no row.
                        addArray(list, "保险", recommend+"x"+routePassBean.identicalCount+"+"+costom+"x"+routePassBean.identicalCount, (recommend+costom)*routePassBean.identicalCount+"");
                    }

                }
                if (bean.getShowServiceCharge()) {
                    addArray(list, "服务费", routePassBean.getFuwufee()+"x"+routePassBean.identicalCount, routePassBean.getFuwufee()*routePassBean.identicalCount + "");
                }


    }

    public static void addArray(ArrayList<BottomDialogPrice> list, String name, String ps, String content) {
        list.add(new BottomDialogPrice(name, ps, content));
    }


    /**
     * Generic ticket breakdown from a per-person price string and a head count; salepriceNum must
     * parse as a float, or parseFloat throws NumberFormatException.
     */
    public static ArrayList<BottomDialogPrice> getRoutePrice(Context context, double saleprice, int personTotal, String salepriceNum, float serviceFee, double InsurePayMoneyAll, double FreightTotal) {
        ArrayList<BottomDialogPrice> list = new ArrayList<>();
        String content;
        content=(salepriceNum) + "x" + personTotal;
        DecimalFormat pricelDf=new DecimalFormat("0.00");
      float price=Float.parseFloat(salepriceNum)*personTotal;
      // Adding 0.000001 before "0.00" formatting lifts values stored just under a half cent so
      // they round up; "120.5" with 2 people shows "120.5x2" and "241.00".
      addArray(list, "票价", content, pricelDf.format(price+0.000001));
        // The insurance row appears only for a nonzero per-person amount.
        if (InsurePayMoneyAll != 0) {
            String insurance;
            insurance=InsurePayMoneyAll + "x" + personTotal;
            DecimalFormat pricelDf1=new DecimalFormat("0.00");
            double ppInsurance=InsurePayMoneyAll*personTotal;
            addArray(list, "保险", insurance, pricelDf1.format(ppInsurance+0.000001));
        }
        // A one-element array lets the anonymous callback record the flag; it stays false unless
        // getFuwufei invokes apply with true.
        final boolean[] showServiceCharge = {false};
        String costCompanyServiceFeeStr;
        double soap=Float.parseFloat(salepriceNum);
        // The fee is computed on one person's parsed price plus FreightTotal, passing 0 for the
        // other two amounts, and is then multiplied by personTotal below.
        double costCompanyServiceFee = AdminViewRuleUtil.INS.getFuwufei(AdminViewRuleUtil.INS.getTrainFuWuFei(), soap + FreightTotal, 0, 0, new IFunction.Apply<Boolean>() {
            @Override
            public Boolean apply(Boolean param) {

                return showServiceCharge[0] = param;


            }


        });

        if (showServiceCharge[0]) {
            costCompanyServiceFeeStr = costCompanyServiceFee+ "x" + personTotal;
            DecimalFormat costCompanyServiceFeelDf=new DecimalFormat("0.00");
            double costCompanyServiceppFee=costCompanyServiceFee*personTotal;
            addArray(list, "服务费", costCompanyServiceFeeStr, costCompanyServiceFeelDf.format(costCompanyServiceppFee+0.000001));
        }
        return list;
    }


    /**
     * Train order breakdown built entirely from the first user's amounts multiplied by the number
     * of users; getUsers must not be empty.
     */
    public static ArrayList<BottomDialogPrice> getRoutePrice(TrainOrderDetailBean bean) {
        ArrayList<BottomDialogPrice> list = new ArrayList<>();

        String salePriceNumStr;
int userSize=bean.getUsers().size();
        double salePriceNum=bean.getUsers().get(0).getFuwufei();



        salePriceNumStr=salePriceNum + "x" + userSize;
        DecimalFormat salePriceNumStrDf=new DecimalFormat("0.00");
        double dealSalePriceNumStr=salePriceNum*userSize;
        String salePriceNumStrss=salePriceNumStrDf.format(dealSalePriceNumStr+0.000001);


        double saleprice=bean.getUsers().get(0).getAmount();
        String salepriceStr=saleprice + "x" + userSize;
        DecimalFormat salepriceStrDf=new DecimalFormat("0.00");

        double dealSalepriceStrNum=saleprice*userSize;
        String dealSalepriceStr=salepriceStrDf.format(dealSalepriceStrNum+0.000001);

        String RmpriceStr;
        // A zero delivery fee leaves RmpriceStr empty, which is what suppresses the delivery fee
        // row further down.
        if (bean.getUsers().get(0).getTrainpeison()==0) {

            RmpriceStr = "";
        } else {
            RmpriceStr = bean.getUsers().get(0).getTrainpeison() + "x" + userSize;
        }
        DecimalFormat RmpriceStrDf=new DecimalFormat("0.00");
        double dealRmpriceStr=bean.getUsers().get(0).getTrainpeison()*userSize;
        String dealRmprice=RmpriceStrDf.format(dealRmpriceStr+0.000001);

        double baoxian=bean.getUsers().get(0).getBxPayMoney();
        String baoxianStr=baoxian + "x" + userSize;
        DecimalFormat baoxianStrDf=new DecimalFormat("0.00");
        double dealbaoxianStr=baoxian*userSize;
        baoxianStrDf.format(dealbaoxianStr+0.000001);


        addArray(list, "票价", salepriceStr, dealSalepriceStr);

        // The service fee is shown when the flag is null or true; only an explicit false hides it.
        if (bean.getShowServiceCharge() == null) {
            addArray(list, "服务费", salePriceNumStr, salePriceNumStrss);
        } else {
            if (bean.getShowServiceCharge()) {
                addArray(list, "服务费", salePriceNumStr, salePriceNumStrss);

            }

        }
        if (!NiceUtil.isEmpty(RmpriceStr)) {
            addArray(list, "配送费", RmpriceStr, dealRmprice);
        }


        return list;
    }






    /**
     * Breakdown for a PriceDTO: two rows, estimated price and service fee, each formatted with the
     * same half-cent nudge and an empty third column.
     */
    public static Collection<?> getRoutePrice(PriceDTO bean) {
        return new ArrayList<BottomDialogPrice>() {{
            add(new BottomDialogPrice("预估价",
                    new DecimalFormat("0.00").format(bean.getEstimatedSalePrice()+0.000001), "")
            );
            add(new BottomDialogPrice("服务费",
                    new DecimalFormat("0.00").format(bean.getEstimatedCharge().doubleValue()+0.000001), "")
            );
        }};
    }
}
