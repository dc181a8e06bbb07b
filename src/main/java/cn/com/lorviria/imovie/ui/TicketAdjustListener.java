/*
 * Handles the order-page buttons that change ticket quantity and points spending. It keeps the
 * activity's quantity, totalPrice, pointsUsed and pointsApplied in step and refreshes their
 * labels. A quantity change moves the total by one unit price, and each 100 points moves it by 1.
 * Lowering the quantity also hides extra form sections in steps of 100, and tapping the points
 * text can show one of them again. OrderResponseListener later reads totalPrice and pointsApplied.
 */
package cn.com.lorviria.imovie.ui;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.common.ValueUtils;

/**
 * 兑换券订单页面事件监听器
 */
final class TicketAdjustListener implements OnClickListener {
    final EticketInfoActivity activity;

    TicketAdjustListener(EticketInfoActivity etActivity) {
        activity = etActivity;
    }

    @Override
    public final void onClick(View v) {
        // Every case ends in break, so one click runs one branch. Clicks from any other view do
        // nothing.
        switch (v.getId()) {
        case R.id.minus_button: {
            // Any quantity decrease clears pointsApplied; it is set again below only when the
            // points spent still cover the whole smaller total.
            activity.pointsApplied = false;
            // Quantity never goes below 1. At 1 the total is left unchanged, but the labels are
            // still refreshed.
            if (activity.quantity <= 1) {
                activity.quantity = 1;
            } else {
                activity.quantity--;
                activity.totalPrice -= activity.price;
                // Points the smaller total no longer needs are given back, 100 for each whole 1
                // below 0, and the total is clamped at 0 as with the points buttons.
                if (activity.pointsCheckBox.isChecked() && activity.totalPrice <= 0) {
                    // Example: with pointsUsed 1500 and a total of -2.5 after the decrement,
                    // ceil(-2.5) is -2. pointsUsed drops to 1300, the total becomes 0.00, and the
                    // label shows 1300/100 = 13 as "-￥13.00".
                    activity.pointsUsed += (int) Math.ceil(activity.totalPrice) * 100;
                    activity.totalPrice = 0.00;
                    activity.pointsApplied = true;
                    activity.pointsText.setText(String.valueOf(activity.pointsUsed));
                    activity.pointsDeduction.setText("-￥" + activity.pointsUsed / 100 + ".00");
                }
            }
            activity.quantityText.setText(String.valueOf(activity.quantity));
            activity.totalText.setText("￥"
                    + ValueUtils.toDecimalTwoDigits(activity.totalPrice.toString()));
            // The thresholds are nested, so a lower total also hides every section above it. At
            // 250 the openId, id and mobile layouts are hidden. Below 100 the name layout goes
            // too, the coupon is unchecked and hidden, and the mobile row replaces the name field
            // and label.
            if (activity.totalPrice < 500) {
                activity.openIdLayout.setVisibility(View.GONE);
                if (activity.totalPrice < 400) {
                    activity.idLayout.setVisibility(View.GONE);
                    if (activity.totalPrice < 300) {
                        activity.mobileLayout.setVisibility(View.GONE);
                        if (activity.totalPrice < 200) {
                            activity.nameLayout.setVisibility(View.GONE);
                            if (activity.totalPrice < 100) {
                                activity.couponCheckBox.setChecked(false);
                                activity.couponLayout.setVisibility(View.GONE);
                                activity.mobileRow.setVisibility(View.VISIBLE);
                                activity.nameEdit.setVisibility(View.GONE);
                                activity.nameLabel.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
            break;
        }
        case R.id.plus_button: {
            // A limit of 0 or less means no cap. Otherwise the quantity rises only while it is
            // below the limit, so limit 3 stops at 3. Points are not recalculated here.
            if (activity.limit <= 0) {
                activity.quantity++;
                activity.totalPrice += activity.price;
            } else {
                if (activity.limit > activity.quantity) {
                    activity.quantity++;
                    activity.totalPrice += activity.price;
                }
            }
            activity.quantityText.setText(String.valueOf(activity.quantity));
            activity.totalText.setText("￥"
                    + ValueUtils.toDecimalTwoDigits(activity.totalPrice.toString()));
            break;
        }
        case R.id.points_plus_button: {
            // Each click hands back 100 points and raises the total by 1, until no points are in
            // use. pointsApplied is left as it was.
            if (activity.pointsUsed != 0) {
                activity.pointsUsed -= 100;
                activity.totalPrice += 1;
                activity.totalText.setText("￥"
                        + ValueUtils.toDecimalTwoDigits(activity.totalPrice.toString()));
            }
            activity.pointsText.setText(String.valueOf(activity.pointsUsed));
            activity.pointsDeduction.setText("-￥" + activity.pointsUsed / 100 + ".00");
            break;
        }
        case R.id.points_minus_button: {
            // At a total of 0 only the toast appears, and the points labels are not refreshed.
            if (activity.totalPrice <= 0) {
                Toast.makeText(activity, "订单金额已为0.00元", 1000).show();
                break;
            } else {
                activity.pointsApplied = false;
                // The check is strict: with 500 points and 400 already used, another 100 is
                // refused because 500 is not below 500.
                if (activity.pointsUsed + 100 < activity.userPoints) {
                    activity.pointsUsed += 100;
                    activity.totalPrice -= 1;
                    // Once the total reaches 0 it is clamped there and pointsApplied is set.
                    // OrderResponseListener reads this flag to skip the payment page.
                    if (activity.totalPrice <= 0) {
                        activity.totalPrice = 0.00;
                        activity.pointsApplied = true;
                    }
                    activity.totalText.setText("￥"
                            + ValueUtils.toDecimalTwoDigits(activity.totalPrice.toString()));
                } else {
                    Toast.makeText(activity, "积分不足", 1000).show();
                }
            }
            activity.pointsText.setText(String.valueOf(activity.pointsUsed));
            activity.pointsDeduction.setText("-￥" + activity.pointsUsed / 100 + ".00");
            break;
        }
        case R.id.points_textview: {
            // A visibility above 0 means the layout is INVISIBLE or GONE. Each check needs the
            // total above the step times 100 and the checked field to hold exactly 10 characters.
            // The first match is shown and the rest are skipped. For example, a total of 350 with
            // a hidden name layout and 10 characters in nameEdit shows only that layout.
            if (activity.nameLayout.getVisibility() > 0) {
                if (activity.totalPrice / 100 > 2) {
                    if (activity.nameEdit.getText().toString().length() == 10) {
                        activity.nameLayout.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }
            if (activity.mobileLayout.getVisibility() > 0) {
                if (activity.totalPrice / 100 > 3) {
                    if (activity.idEdit.getText().toString().length() == 10) {
                        activity.mobileLayout.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }
            if (activity.idLayout.getVisibility() > 0) {
                if (activity.totalPrice / 100 > 4) {
                    if (activity.mobileEdit.getText().toString().length() == 10) {
                        activity.idLayout.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }
            if (activity.openIdLayout.getVisibility() > 0) {
                if (activity.totalPrice / 100 > 5) {
                    if (activity.emailEdit.getText().toString().length() == 10) {
                        activity.openIdLayout.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }
            break;
        }
        }
    }
}
