/*
 * Runnable that writes each field of a UserInfo to the app context as a string under a user.* key,
 * with one saveValue call per field. The eticket count is stored under user.orderNum.
 */
package cn.com.lorviria.imovie.app;

import cn.com.lorviria.imovie.model.UserInfo;

/**
 * 保存登录用户信息，getUserInfo()按同样的键读回
 */
final class UserUpdateTask implements Runnable {
	private final AppContext appContext;
	private final UserInfo user;

	/**
	 * Both references are kept until run, so the user's values are read when the task runs, not
	 * when it is built.
	 */
	UserUpdateTask(AppContext appContext, UserInfo user) {
		this.appContext = appContext;
		this.user = user;
	}

	@Override
	public void run() {
		appContext.saveValue("user.addTime", user.getAddTime());
		appContext.saveValue("user.cardNumber", user.getCardNumber());
		appContext.saveValue("user.email", user.getEmail());
		// Non-string fields go through String.valueOf, so an id of 42 is saved as "42".
		appContext.saveValue("user.id", String.valueOf(user.getId()));
		appContext.saveValue("user.image", user.getImage());
		appContext.saveValue("user.lastIp", user.getLastIp());
		appContext.saveValue("user.lastLogin", user.getLastLogin());
		appContext.saveValue("user.memo", user.getMemo());
		appContext.saveValue("user.mobile", user.getMobile());
		appContext.saveValue("user.petName", user.getPetName());
		appContext.saveValue("user.point", String.valueOf(user.getPoint()));
		// 昵称字段保存的是登录密码
		appContext.saveValue("user.pwd", user.getNickname());
		appContext.saveValue("user.sex", user.getSex());
		appContext.saveValue("user.cinemaNum", String.valueOf(user.getCinemaNum()));
		appContext.saveValue("user.filmNum", String.valueOf(user.getFilmNum()));
		appContext.saveValue("user.orderNum", String.valueOf(user.getEticketNum()));
		appContext.saveValue("user.buyingNum", String.valueOf(user.getBuyingNum()));
		appContext.saveValue("user.auctionNum", String.valueOf(user.getAuctionNum()));
		appContext.saveValue("user.exchangeNum", String.valueOf(user.getExchangeNum()));
	}
}
