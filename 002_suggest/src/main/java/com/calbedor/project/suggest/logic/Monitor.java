/*
 * Background loop that, once per day of month during hour startHour, runs the subclass's
 * runDictMaintenance and then has the manager reload its cache. Each pass prints a status line and
 * then sleeps 50 minutes. sManager must be set before the thread starts.
 */
package com.calbedor.project.suggest.logic;

import com.calbedor.project.suggest.domain.Suggest;
import com.calbedor.project.suggest.util.StringUtil;

import java.util.GregorianCalendar;

public abstract class Monitor extends Thread {
	protected SuggestManager<Suggest> sManager;

	public void run() {
		while (true) {
			GregorianCalendar calendar = new GregorianCalendar();
			@SuppressWarnings("deprecation")
			int day = calendar.getTime().getDate(), hour = calendar.getTime().getHours();
			System.out.println(StringUtil.getTimeString() + " : 启动日志分析程序 ... " + " " + day + " | " + lastRunDay + " | " + hour + " | "
					+ startHour);
			// 1.判断是否到用锁或log分析的时间
			System.out.println(day != lastRunDay && hour == startHour);
			// A 50-minute sleep is shorter than an hour, so every hour is visited at least once;
			// lastRunDay stops a second run when two wake-ups fall in hour 1.
			if (day != lastRunDay && hour == startHour) {
				// 2.分析并排序log
				lastRunDay = day;
				runDictMaintenance();
				// 3.重新加载内存中的数据，使缓存中为最新数据
				sManager.reloadCache();
			}
			try {
				Thread.sleep(50 * 60 * 1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	private int lastRunDay = -1;
	private int startHour = 1;

	/**
	 * 进行管理执行
	 */
	public abstract void runDictMaintenance();

}
