/*
 * Shows a shopping cart as one flat list in which each group of goods is a header row followed by
 * its item rows. The adapter keeps the grouped data, and rebuildPositions turns it into two
 * lookups: the header row indexes, and a map from each row index to a group and child index.
 * getItemViewType and getView read these lookups, so rebuildPositions must run after every change
 * to the group structure. Check flags live on the data objects; check box clicks update them, and
 * checkGroupState keeps a group's flag equal to whether all its items are checked. Totals, id
 * strings and selection lists are computed from those flags, and row clicks become calls on
 * CartListener or GroupListener, leaving quantity changes, deletion and navigation to the owner of
 * the adapter.
 */
package com.valmetro.happyshopping.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.base.BaseListAdapter;
import com.valmetro.happyshopping.bean.cart.CartBean.ListEntity;
import com.valmetro.happyshopping.bean.cart.CartBean.MsgEntity;
import com.valmetro.happyshopping.utils.ImageLoaderPartner;
import com.valmetro.happyshopping.utils.UrlUtils;
import com.valmetro.happyshopping.view.SelectCountView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 购物车适配器
 */
public class ShoppingCartAdapter extends BaseListAdapter<MsgEntity>{

    /**
     * Filled only by rebuildPositions; contains is a linear scan, run once for each row in
     * getItemViewType.
     */
    private List<Integer> groupHeaderPositions = new ArrayList<>();//分组头部坐标,用于判断视图类别
    /**
     * For groups with 2 items and 1 item this holds 0→(0,-1), 1→(0,0), 2→(0,1), 3→(1,-1) and
     * 4→(1,0).
     */
    private Map<Integer,ItemPosition> itemPositions = new HashMap<Integer, ItemPosition>();//列表项的位置
    /**
     * Both listeners may stay null; each click path checks for null before calling them.
     */
    GroupListener groupListener;
    CartListener cartListener;



    public ShoppingCartAdapter(Context context) {
        super(context);
    }

    /**
     * 设置分组事件监听器
     *
     * @param groupListener 监听器
     */
    public ShoppingCartAdapter setGroupListener(GroupListener groupListener) {
        this.groupListener = groupListener;
        return this;
    }

    /**
     * Returns this so the call can be chained with setGroupListener.
     */
    public ShoppingCartAdapter setCartListener(CartListener cartListener) {
        this.cartListener = cartListener;
        return this;
    }

    /**
     * Reuses the holder kept in the view's tag when the list hands back a recycled header row,
     * then shows the group's check state and name. With a null group, as in the getView fallback,
     * the row is returned without binding.
     */
    private View getHeadView(final int position, View convertView, int groupPosition, final MsgEntity group) {
        HeadViewHolder headViewHolder;

        if (convertView == null) {
            // 新建View，并加载布局文件
            convertView = View.inflate(context, R.layout.view_supplier, null);
            // 将view注解到HeadViewHolder类
            headViewHolder = new HeadViewHolder(convertView);
            // 设置缓存
            convertView.setTag(headViewHolder);
        } else {
            // 取出绑定的缓存
            headViewHolder = (HeadViewHolder) convertView.getTag();
        }

        if (group != null) {
            // 设置选中状态
            headViewHolder.cbChecked.setChecked(group.isChecked());
            // 设置组名
            headViewHolder.tvGroupName.setText(group.getName());
            // A new listener is set on every bind, because a recycled row would otherwise act on
            // the group it showed earlier.
            headViewHolder.cbChecked.setOnClickListener(new GroupCheckClickListener(this, position,groupPosition,group,headViewHolder));
        }

        return convertView;
    }



    /**
     * Fills an item row from one cart entry and wires its six click targets; groupPosition and
     * childPosition come from itemPositions and are captured by each listener.
     */
    private View getChildView(final int position, View convertView, int groupPosition, int childPosition,final ListEntity ListEntity) {
        ChildViewHolder itemViewHolder;

        if (convertView == null) {
            // 新建View，并加载布局文件
            convertView = View.inflate(context, R.layout.view_cart_item, null);
            // 将view注解到ViewHolder类
            itemViewHolder = new ChildViewHolder(convertView);
            // 设置缓存
            convertView.setTag(itemViewHolder);
        } else {
            // 取出绑定的缓存
            itemViewHolder = (ChildViewHolder) convertView.getTag();
        }

        // 设置是否显示为促销商品
        if("1".equals(ListEntity.getIsdiscount())){
            // Only the string "1" shows the discount tag; any other value, null included, hides
            // it.
            setVisible(itemViewHolder.ivDiscountTag);
        }else{
            setGone(itemViewHolder.ivDiscountTag);
        }

        // 设置属性
        if(ListEntity.getAttr1Info()!=null){
            // Shows the first attribute alone, or "first,second" when both exist, e.g. "Red,XL";
            // when the first attribute is missing, the text is cleared even if a second one is
            // set.
            String attr1Name = ListEntity.getAttr1Info().getAttr_val_name();
            itemViewHolder.tvProperties.setText(attr1Name);
            if(ListEntity.getAttr2Info()!=null){
                String attr2Name =  ListEntity.getAttr2Info().getAttr_val_name();
                itemViewHolder.tvProperties.setText(new StringBuilder(attr1Name).append(",").append(attr2Name));
            }
        }else {
            // Cleared explicitly because a recycled row may still show another item's properties.
            itemViewHolder.tvProperties.setText("");
        }

        // 设置商品配图
        String imageUrl = UrlUtils.getImageUrl(ListEntity.getProductInfo().getPic());
        // Loads the thumbnail through Universal Image Loader, with separate placeholder images for
        // loading and for failure.
        ImageLoaderPartner.DisplayImage(ImageLoader.getInstance(), imageUrl, itemViewHolder.ivGoodsThumb,
                ImageLoaderPartner.getOptions(R.mipmap.loading_150_150, R.mipmap.error_150_150));

        // 设置商品名称
        itemViewHolder.tvGoodsName.setText(ListEntity.getProductInfo().getName());
        // The price string is shown as received, prefixed with the yuan sign; it is not parsed or
        // formatted.
        itemViewHolder.tvPrice.setText("￥"+ListEntity.getPrice());
        itemViewHolder.scvCount.setCount(ListEntity.getNum());
        itemViewHolder.cbChecked.setChecked(ListEntity.isChecked());

        // 判断最后一个子项，如果是则隐藏分割线
        if(position == getCount()-1||childPosition == getGroupItemCount(groupPosition)-1){
            // Hidden on the last row of the list and on the last item of each group; in a group of
            // 3 items, childPosition 2 has no divider.
            setGone(itemViewHolder.viewDivider);
        }else{
            setVisible(itemViewHolder.viewDivider);
        }


        // 设置查看商品详情的点击事件
        convertView.setOnClickListener(new ChildItemClickListener(ShoppingCartAdapter.this, position,groupPosition,childPosition,ListEntity,itemViewHolder));

        // 设置删除指定商品的点击事件
        itemViewHolder.rlDelete.setOnClickListener(new DeleteClickListener(ShoppingCartAdapter.this, position,groupPosition,childPosition,ListEntity,itemViewHolder));

        // 设置增加指定商品的数量的点击事件
        itemViewHolder.scvCount.iv_plus.setOnClickListener(new PlusClickListener(ShoppingCartAdapter.this, position,groupPosition,childPosition,ListEntity,itemViewHolder));

        // 设置减少指定商品的数量的点击事件
        itemViewHolder.scvCount.iv_minus.setOnClickListener(new MinusClickListener(ShoppingCartAdapter.this, position,groupPosition,childPosition,ListEntity,itemViewHolder));

        // 设置指定商品的选中状态
        itemViewHolder.cbChecked.setOnClickListener(new ChildCheckClickListener(ShoppingCartAdapter.this, position,groupPosition,childPosition,ListEntity,itemViewHolder));

        // 设置自定义交互事件
        itemViewHolder.scvCount.tv_count.setOnClickListener(new CountClickListener(ShoppingCartAdapter.this, position,groupPosition,childPosition,ListEntity,itemViewHolder));
        return convertView;
    }


    @Override
    public int getViewTypeCount() {
        return 2;//设置adapter类型的总数，可利于复用，在本例中有两种布局
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 marks a header row and 1 an item row; the answer is only right while
        // groupHeaderPositions matches the current data.
        if (groupHeaderPositions.contains(position)) {
            return 0;
        } else {
            return 1;
        }
    }

    //本例中使用的是线性列表，即一个分组下包含多个子项，本例不涉及表格等布局
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        // Null when the row index is not in the map, which reaches the fallback below through the
        // caught exception.
        ItemPosition itemPosition = itemPositions.get(position);

        // Any exception while resolving the group, the child or the row view ends in the fallback
        // rather than propagating to the list.
        try{
            MsgEntity group = data.get(itemPosition.groupPosition);
            if (viewType == 0) {//如果是分组头部，调用getHeadView方法来获取分组头部视图
                return getHeadView(position, convertView, itemPosition.groupPosition, group);
            } else if (viewType == 1) {//如果是列表项，调用getChildView方法来获取列表项视图
                ListEntity cartBean = group.getList().get(itemPosition.childPosition);
                return getChildView(position, convertView, itemPosition.groupPosition, itemPosition.childPosition, cartBean);
            }
        }catch (Exception e){

        }

        // Fallback rows are an unbound header, or a newly inflated item row that carries a holder
        // so later recycling through getTag still finds one.
        if (viewType == 0) {
            return getHeadView(position, null, -1, null);
        }
        convertView = View.inflate(context, R.layout.view_cart_item, null);
        convertView.setTag(new ChildViewHolder(convertView));
        return convertView;

    }


    //返回分组头部与子项的总数
    @Override
    public int getCount() {
        //当没有数据的时候，返回为0，即HeaderView不被创建
        if (data == null || data.isEmpty()) {
            return 0;
        }
        // Example: groups holding 2 and 3 items give 2 headers plus 5 items, 7 rows; a group with
        // a null or empty list still adds its header row.
        int count = data.size();//每个分组的头部各占一项

        for (MsgEntity group : data) {
            if (group.getList() != null && !group.getList().isEmpty()) {
                count += group.getList().size();//如果子项不为空时，加上每个分组的子项数量
            }
        }
        return count;
    }

    @Override
    public void setData(List<MsgEntity> newCartlist) {
        // The groups are copied into the adapter's own list, so later adds or removals on the
        // passed list do not change the rows; the entities themselves are shared.
        if(newCartlist != null){
            data.clear();
            data.addAll(newCartlist);
            // rebuildPositions also resets each group's check flag from its items through
            // checkGroupState.
            rebuildPositions();
        }else{
            data.clear();
        }
        notifyDataSetChanged();
    }

    //根据选中状态计算购物车的总价
    public double getTotalPrice() {
        // Sums price times quantity over checked items, e.g. a checked "12.5" with quantity 2 plus
        // "3" with quantity 1 gives 28.0. Prices are parsed from strings, and a parse failure ends
        // the loop and returns the sum reached so far.
        double totalPrice = 0d;

        try{
            if (data != null && !data.isEmpty()) {

                for (MsgEntity group : data) {
                    if (group.getList() != null && !group.getList().isEmpty()) {
                        for (ListEntity ListEntity : group.getList()) {
                            if (ListEntity.isChecked()) {
                                double price = Double.parseDouble(ListEntity.getPrice());
                                totalPrice += price*ListEntity.getNum();//单品数量*价格
                            }
                        }
                    }
                }
            }
        }catch (Exception e){

        }

        return totalPrice;
    }


    //计算所有选中的条目
    public List<ListEntity> getAllCheckedItems(){
        List<ListEntity> list = new ArrayList<>();
        if (data != null && !data.isEmpty()) {
            for (MsgEntity group : data) {
                if (group.getList() != null && !group.getList().isEmpty()) {
                    for (ListEntity ListEntity : group.getList()) {
                        if (ListEntity.isChecked()) {
                            list.add(ListEntity);
                        }
                    }
                }
            }
        }
        return list;
    }


    //计算某个分组里面选中的条目
    public List<ListEntity> getCheckedItems(String key){
        // A null or empty key means the whole cart; otherwise each group whose key equals it
        // contributes its checked items, so groups sharing a key are merged.
        List<ListEntity> list = new ArrayList<>();
        if(TextUtils.isEmpty(key)){
            return getAllCheckedItems();
        }
        if (data != null && !data.isEmpty()) {
            for (MsgEntity group : data) {
                if(key.equals(group.getKey())){
                    if (group.getList() == null || group.getList().isEmpty()) {
                        continue;
                    }
                    for (ListEntity ListEntity :  group.getList()) {
                        if (ListEntity.isChecked()) {
                            list.add(ListEntity);
                        }
                    }
                }
            }
        }
        return list;
    }

    //计算选中分组
    public List<MsgEntity> getCheckedGroups(){
        // A group counts as selected when getCheckedItems for its key returns at least one item;
        // the group's own check flag is not read.
        List<MsgEntity> list = new ArrayList<>();
        if (data != null && !data.isEmpty()) {
            for (MsgEntity group : data) {
                List<ListEntity> ListEntitys = getCheckedItems(group.getKey());
                if ((ListEntitys == null || ListEntitys.isEmpty())) {
                    continue;
                }
                list.add(group);
            }
        }
        return list;
    }

    //获得选中条目字符串
    public String getCheckedIds(String key){
        // Joins the ids of the checked items with commas, e.g. "5,9", or returns an empty string
        // when none are checked.
        List<ListEntity> ListEntitys = getCheckedItems(key);
        StringBuilder builder = new StringBuilder();
        if (ListEntitys == null || ListEntitys.isEmpty()) {
            return builder.toString();
        }
        for (ListEntity ListEntity : ListEntitys) {
            if(builder.length() > 0){
                builder.append(",");
            }
            builder.append(ListEntity.getId());
        }
        return builder.toString();
    }


    /**
     * Matches with ListEntity.equals, whereas removeAElements matches items by id.
     */
    public boolean containsItem(List<ListEntity> list,ListEntity ListEntity){
          boolean result = false;
        for(ListEntity entity:list){
            if(entity.equals(ListEntity)){
                result = true;
                break;
            }
        }
        return result;
    }
    //移除指定的条目
    public void removeAElements(List<ListEntity> ListEntitys){
        // Removes every entry, in any group, whose id equals that of an entity in the argument; an
        // empty argument or an empty cart changes nothing.
        if(ListEntitys==null||ListEntitys.isEmpty()||data==null||data.isEmpty()){
            return;
        }
        for(ListEntity entity:ListEntitys){
            for(MsgEntity group:data){
                if (group.getList() == null || group.getList().isEmpty()) {
                    continue;
                }
                // 遍历时移除需使用迭代器
                Iterator<ListEntity> iterator = group.getList().iterator();
                while (iterator.hasNext()) {
                    ListEntity oldEntity = iterator.next();
                    if(entity.getId().equals(oldEntity.getId())){
                        iterator.remove();
                    }
                }
            }
        }
        // 倒序检查，移除空分组不影响未检查分组的下标
        for(int index = data.size() - 1; index >= 0; index--){
            // checkGroupSize only drops the group; positions are rebuilt once, after the loop.
            checkGroupSize(index);
        }
        rebuildPositions();
    }

    //检查分组是否为空，为空则移除该分组
    public void checkGroupSize(int position){
        // Drops the group at position when its list is null or empty, and swallows an index out of
        // range. It does not rebuild positions, so callers must call rebuildPositions afterwards.
        try{
            MsgEntity group = getGroupAt(position);
            if(group!=null&&(group.getList()==null||group.getList().isEmpty())){
                data.remove(group);
                notifyDataSetChanged();
            }
        }catch (Exception e){

        }
    }

    /**
     * Size of the group's item list, or 0 when the cart is empty.
     */
    public int getGroupItemCount(int position){
        int count = 0;
        if(getGroupAt(position)!=null){
            count = getGroupAt(position).getList().size();
        }
        return  count;
    }
    //获取某个分组
    public MsgEntity getGroupAt(int position){
        // Null only when the cart is empty; an index past the end throws from List.get.
        MsgEntity result = null;
        if(data!=null&&!data.isEmpty()){
            result = data.get(position);
        }
        return result;
    }

    //移除购物车某个条目
    public void removeItem(int groupPosition,int childPosition){
        // Order matters: the item is removed, an emptied group is dropped, and only then are
        // positions rebuilt, so row indexes match the smaller data. Errors such as a bad index are
        // swallowed.
        try{
            getGroupAt(groupPosition).getList().remove(childPosition);
            checkGroupSize(groupPosition);
            rebuildPositions();
            notifyDataSetChanged();
        }catch (Exception e){

        }

    }

    //根据子项选中状态更新分组的全选状态
    public void checkGroupState(int groupPosition){
        // A group becomes checked only when every item is; 3 items with 2 checked give false. A
        // group with no items keeps its flag and triggers no refresh.
        try{
            if(data!=null&&!data.isEmpty()){
                MsgEntity group = data.get(groupPosition);
                if(group.getList()!=null&&!group.getList().isEmpty()){
                    int selectCount = 0;
                    for(ListEntity ListEntity:group.getList()){
                        if(ListEntity.isChecked()){
                            selectCount++;
                        }
                    }
                    if(selectCount == group.getList().size()){
                        group.setChecked(true);
                    }else{
                        group.setChecked(false);
                    }
                    notifyDataSetChanged();
                }
            }
        }catch (Exception e){

        }
    }

    /**
     * Counts checked groups plus checked items and compares the total with getCount, so the result
     * is true only when every header and every item row is checked; an empty cart gives 0 against
     * 0, which is true.
     */
    public boolean isAllChecked(){
        int count = 0;
        if (data != null && !data.isEmpty()) {

            for (MsgEntity group : data) {
                if(group.isChecked()){
                    count++;
                }
                if (group.getList() != null && !group.getList().isEmpty()) {
                    for (ListEntity ListEntity : group.getList()) {
                        if (ListEntity.isChecked()) {
                            count++;
                        }
                    }
                }

            }

        }
        return count==getCount()?true:false;
    }

    /**
     * Sets the same flag on every group and every item, then refreshes the rows once.
     */
    public void checkAll(boolean sign){
        if (data != null && !data.isEmpty()) {

            for (MsgEntity group : data) {
               group.setChecked(sign);
                if (group.getList() != null && !group.getList().isEmpty()) {
                    for (ListEntity ListEntity : group.getList()) {
                        ListEntity.setChecked(sign);
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Applies the new state to all of the group's items before marking the group itself, then
     * refreshes; group must not be null.
     */
    public void setGroupChecked(MsgEntity group,boolean checked){
        if(group!=null&&group.getList()!=null&&!group.getList().isEmpty()){
            for(ListEntity ListEntity:group.getList()){
                ListEntity.setChecked(checked);
            }
        }
        group.setChecked(checked);
        notifyDataSetChanged();
    }

    public GroupListener getGroupListener() {
        return groupListener;
    }

    public CartListener getCartListener() {
        return cartListener;
    }

    //重新对分组及分组下的坐标进行计算
    private void rebuildPositions(){
        // Nothing is rebuilt for an empty cart; getCount then returns 0, so the list does not read
        // the old lookups.
        if (data != null && !data.isEmpty()) {
            groupHeaderPositions.clear();
            itemPositions.clear();
            int index = 0;
            int groupIndex = 0;
            for (MsgEntity group : data) {
                groupHeaderPositions.add(index);
                // A group's check flag is recomputed from its items before its rows are recorded,
                // and each such call may also refresh the list.
                checkGroupState(groupIndex);
                // The header row maps to the group with childPosition -1, and each item then takes
                // the next index.
                itemPositions.put(index++, new ItemPosition(groupIndex));//添加组头在列表中的位置
                if (group.getList() != null) {
                    int childrenPos = 0;
                    for (ListEntity child : group.getList()) {//添加子View在列表中的位置和所在组内位置
                        itemPositions.put(index++, new ItemPosition(groupIndex,childrenPos++));
                    }
                }
                groupIndex++;
            }
        }
    }

    /**
     * Holder for an item row, kept in the row's tag; ButterKnife fills the annotated fields from
     * the inflated view.
     */
    public static class ChildViewHolder {

        @Bind(R.id.cb_checked)
        public CheckBox cbChecked;

        @Bind(R.id.iv_cart_good_thumb)
        public ImageView ivGoodsThumb;

        @Bind(R.id.iv_cart_good_discount)
        public ImageView ivDiscountTag;

        @Bind(R.id.tv_goods_name)
        public TextView tvGoodsName;

        @Bind(R.id.rl_cart_item_delete)
        public RelativeLayout rlDelete;

        @Bind(R.id.tv_property)
        public TextView tvProperties;

        @Bind(R.id.tv_price)
        public TextView tvPrice;

        @Bind(R.id.scv_count)
        public SelectCountView scvCount;

        @Bind(R.id.view_cart_item_divider)
        public View viewDivider;

        public ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for a group header row, kept in the tag and filled in the same way.
     */
    public static class HeadViewHolder {

        @Bind(R.id.cb_checked)
        public CheckBox cbChecked;

        @Bind(R.id.tv_group_name)
        public TextView  tvGroupName;


        public HeadViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 列表项在分组中的位置，分组头部的 childPosition 为 -1
     */
    static class ItemPosition {
        int groupPosition;
        int childPosition = -1;

        ItemPosition(int groupPosition) {
            this.groupPosition = groupPosition;
        }

        ItemPosition(int groupPosition, int childPosition) {
            this.groupPosition = groupPosition;
            this.childPosition = childPosition;
        }
    }

    /**
     * 分组选中状态改变
     */
    public interface GroupListener {
        void onGroupCheckChange();
    }

    /**
     * 购物车条目的交互事件
     */
    public interface CartListener {
        void onItemClick(ListEntity item);

        /**
         * Receives the indexes captured when the row was bound; the adapter itself removes nothing
         * on this call.
         */
        void onDelete(int groupPosition, int childPosition, ListEntity item);

        /**
         * number is the requested new quantity; the adapter does not change the item's quantity.
         */
        void onQuantityChange(ListEntity item, ChildViewHolder holder, int number);

        void onCountClick(ListEntity item, ChildViewHolder holder);

        /**
         * Called after both the item's flag and its group's flag have been updated.
         */
        void onCheckChange();
    }

    /**
     * Reads the check box after the click has toggled it, and applies that state to the group and
     * all its items before telling the GroupListener.
     */
    static class GroupCheckClickListener implements View.OnClickListener {
        final ShoppingCartAdapter adapter;
        final MsgEntity group;
        final HeadViewHolder holder;

        GroupCheckClickListener(ShoppingCartAdapter adapter, int position, int groupPosition, MsgEntity group, HeadViewHolder holder) {
            this.adapter = adapter;
            this.group = group;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            adapter.setGroupChecked(group, holder.cbChecked.isChecked());
            if (adapter.getGroupListener() != null) {
                adapter.getGroupListener().onGroupCheckChange();
            }
        }
    }

    /**
     * 子项点击事件的公共部分，事件交给 CartListener
     */
    abstract static class ChildListener implements View.OnClickListener {
        final ShoppingCartAdapter adapter;
        final int groupPosition;
        final int childPosition;
        final ListEntity item;
        final ChildViewHolder holder;

        ChildListener(ShoppingCartAdapter adapter, int position, int groupPosition, int childPosition, ListEntity item, ChildViewHolder holder) {
            this.adapter = adapter;
            this.groupPosition = groupPosition;
            this.childPosition = childPosition;
            this.item = item;
            this.holder = holder;
        }

        /**
         * Forwards to the subclass only when a CartListener is set; without one, a click does
         * nothing.
         */
        @Override
        public void onClick(View v) {
            if (adapter.getCartListener() != null) {
                onClick(adapter.getCartListener());
            }
        }

        abstract void onClick(CartListener listener);
    }

    static class ChildItemClickListener extends ChildListener {
        ChildItemClickListener(ShoppingCartAdapter a, int p, int g, int c, ListEntity item, ChildViewHolder h) {
            super(a, p, g, c, item, h);
        }

        @Override
        void onClick(CartListener listener) {
            listener.onItemClick(item);
        }
    }

    static class DeleteClickListener extends ChildListener {
        DeleteClickListener(ShoppingCartAdapter a, int p, int g, int c, ListEntity item, ChildViewHolder h) {
            super(a, p, g, c, item, h);
        }

        @Override
        void onClick(CartListener listener) {
            listener.onDelete(groupPosition, childPosition, item);
        }
    }

    static class PlusClickListener extends ChildListener {
        PlusClickListener(ShoppingCartAdapter a, int p, int g, int c, ListEntity item, ChildViewHolder h) {
            super(a, p, g, c, item, h);
        }

        @Override
        void onClick(CartListener listener) {
            // Asks for one more than the current quantity, e.g. 2 becomes a request for 3; the
            // item keeps 2 until the listener changes it.
            listener.onQuantityChange(item, holder, item.getNum() + 1);
        }
    }

    static class MinusClickListener extends ChildListener {
        MinusClickListener(ShoppingCartAdapter a, int p, int g, int c, ListEntity item, ChildViewHolder h) {
            super(a, p, g, c, item, h);
        }

        @Override
        void onClick(CartListener listener) {
            // 最少要买一个
            if (item.getNum() > 1) {
                // A quantity of 1 produces no call; a quantity of 3 produces a request for 2.
                listener.onQuantityChange(item, holder, item.getNum() - 1);
            }
        }
    }

    static class ChildCheckClickListener extends ChildListener {
        ChildCheckClickListener(ShoppingCartAdapter a, int p, int g, int c, ListEntity item, ChildViewHolder h) {
            super(a, p, g, c, item, h);
        }

        /**
         * Overrides the plain click so the item's flag and the group's flag are updated even when
         * no CartListener is set, then forwards through super.
         */
        @Override
        public void onClick(View v) {
            item.setChecked(holder.cbChecked.isChecked());
            // Must follow the item update so that the group flag counts the item's new state.
            adapter.checkGroupState(groupPosition);
            super.onClick(v);
        }

        @Override
        void onClick(CartListener listener) {
            listener.onCheckChange();
        }
    }

    static class CountClickListener extends ChildListener {
        CountClickListener(ShoppingCartAdapter a, int p, int g, int c, ListEntity item, ChildViewHolder h) {
            super(a, p, g, c, item, h);
        }

        @Override
        void onClick(CartListener listener) {
            // Passes the item and its holder so the owner can update the row's views.
            listener.onCountClick(item, holder);
        }
    }
}
