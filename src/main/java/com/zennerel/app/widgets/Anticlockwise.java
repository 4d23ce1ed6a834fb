/*
 * Counts down to a target date-time on a Chronometer. Each tick parses the stored target string
 * with the current format, subtracts the current time and writes the remaining days, hours,
 * minutes and seconds as text. When the target is reached it stops ticking and passes the view's
 * tag to the completion listener. Call setTargetTime before onResume (which starts the
 * chronometer); before a target is set, ticks do nothing.
 */
package com.zennerel.app.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Chronometer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 类名: Anticlockwise<br>
 * 主要功能: 类似于chronometer的用来直接设置目标时间倒计时的控件，直接使用控件即可 <br>
 */
@SuppressLint({"ViewConstructor", "SimpleDateFormat"})
public class Anticlockwise extends Chronometer {
	// Millisecond lengths of a second, minute, hour and day; the day value, 86,400,000, still fits
	// in an int.
	private final int SEC_COUNT = 1 * 1000;
	private final int MIN_COUNT = 1 * 1000 * 60;
	private final int HOUR_COUNT = 1 * 1000 * 60 * 60;
	private final int DAY_COUNT = 1 * 1000 * 60 * 60 * 24;

	// Used on every tick to parse targetTime, so the target string must match this pattern;
	// swapping it with setTimeFormat changes how the next tick reads the same string.
	private SimpleDateFormat mTimeFormat;
	/**
	 * 需要倒计入的时间
	 */
	private String targetTime;

	/**
	 * 倒计时完成监听接口
	 */
	public interface OnTimeCompleteListener {
		void onTimeComplete(Object object);
	}

	private OnTimeCompleteListener mListener;

	public Anticlockwise(Context context) {
		super(context);
		mTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		this.setOnChronometerTickListener(listener);
	}

	// The default format and the tick listener are installed by both constructors.
	public Anticlockwise(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		this.setOnChronometerTickListener(listener);
	}

	/**
	 * 恢复时调用
	 */
	public void onResume() {
		this.start();
	}

	/**
	 * 暂停时调用
	 */
	public void onPause() {
		this.stop();
	}

	/**
	 * 自定义时间格式，不调用的默认格式"yyyy-MM-dd HH:mm:ss"
	 * @param s 时间格式
	 */
	public void setTimeFormat(String s) {
		this.mTimeFormat = new SimpleDateFormat(s);
	}

	/**
	 * 设置倒计时完成时的回调，回调参数为控件的tag
	 * @param listener 回调者
	 */
	public void setOnTimeCompleteListener(OnTimeCompleteListener listener) {
		this.mListener = listener;
	}

	/**
	 * 传入的时间字符串须符合当前时间格式，默认格式为"yyyy-MM-dd HH:mm:ss"
	 * @param s 目标时间
	 */
	public void setTargetTime(String s) {
		// Kept as text and parsed again on every tick. An unparsable string stops the chronometer
		// on the next tick.
		this.targetTime = s;
	}

	OnChronometerTickListener listener = new OnChronometerTickListener() {

		@Override
		public void onChronometerTick(Chronometer chronometer) {
			try {
				if (targetTime == null) {
					return;
				}
				Date date = mTimeFormat.parse(targetTime);
				Date date2 = new Date();
				long second = date.getTime() - date2.getTime(); // 毫秒
				// Zero or negative remaining time ends the countdown: ticking stops, the listener
				// receives the tag, and the text is clamped to 0天0小时0分0秒 instead of showing
				// negative parts.
				if (second <= 0) {
					stop();
					if (mListener != null) {
						mListener.onTimeComplete(getTag());
					}
					second = 0;
					updateTimeText(second);
				} else {
					updateTimeText(second);
				}

			} catch (ParseException e) {
				e.printStackTrace();
				stop();
			}
		}
	};

	/* 日时分秒固定格式：
	 * *天*小时*分*秒
	 * */
	private void updateTimeText(long l) {
		// Each unit is taken from what the larger units leave. Example: 90,061,000 ms gives 1 day,
		// leaving 3,661,000; then 1 hour, leaving 61,000; then 1 minute and 1 second, shown as
		// 1天1小时1分1秒.
		long day = l / DAY_COUNT;
		long hour = (l - DAY_COUNT * day) / HOUR_COUNT;
		long min = (l - DAY_COUNT * day - HOUR_COUNT * hour) / MIN_COUNT;
		long second = (l - DAY_COUNT * day - HOUR_COUNT * hour - MIN_COUNT * min) / SEC_COUNT;
		String sDay = day + "天";
		String sHour = hour + "小时";
		String sMin = min + "分";
		String sSecond = second + "秒";
		String result = sDay + sHour + sMin + sSecond;
		this.setText(result);
	}
}
