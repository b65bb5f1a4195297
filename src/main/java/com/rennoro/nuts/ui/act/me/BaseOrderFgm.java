/*
 * Gives order-list fragments the ct of the last listed order minus one.
 */
package com.rennoro.nuts.ui.act.me;

import com.rennoro.nuts.model.OrderModel;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewFgm;

public abstract class BaseOrderFgm extends BaseRecyclerViewFgm {

    protected long getLastCt() {
        // A null or non-order last item gives 0; an order with ct 1000 gives 999.
        return getLastItem() != null && getLastItem() instanceof OrderModel ?
                ((OrderModel) getLastItem()).getCt()-1 : 0;
    }
}
