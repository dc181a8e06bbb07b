/*
 * Handles a tap on a gift's exchange button: a logged-out user is sent to login, a user with fewer
 * points than the gift's cost gets a message, and otherwise AddressActivity starts with the gift
 * and its point cost as extras.
 */
package cn.com.lorviria.imovie.adapter;

import android.content.Intent;
import android.view.View;

import cn.com.lorviria.imovie.model.Gift;
import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.ui.AddressActivity;

final class ExchangeClickListener implements View.OnClickListener
{

    final ExchangeAdapter adapter;

    private final Gift exchangeItem;

    ExchangeClickListener(ExchangeAdapter adapter, Gift exchangeItem)
    {
        this.adapter = adapter;
        this.exchangeItem = exchangeItem;
    }

    @Override
    public final void onClick(View view)
    {
        if (adapter.appContext.isUserLoggedIn())
        {
            // Equal points are enough: with 300 points and a gift costing 300 the exchange goes
            // ahead.
            if (adapter.appContext.getUserInfo().getPoint() >= exchangeItem.getPoint())
            {
                Intent intent = new Intent(adapter.context, AddressActivity.class);
                intent.putExtra("exchange", exchangeItem);
                intent.putExtra("point", exchangeItem.getPoint());
                adapter.context.startActivity(intent);
            }
            else
            {
                CommonHelper.showMessage(adapter.context, "当前用户积分不足");
            }
        }
        else
        {
            CommonHelper.startLoginActivity(adapter.context);
        }
    }
}
