/*
 * Turns accelerometer readings from the older SensorListener interface into onShake calls. The
 * constructor registers at once, onSensorChanged samples at most every 100 ms and compares the sum
 * of the three axes with the last sample, and stopListener unregisters and clears the manager.
 */
package com.galvetra.primerosauxiliosfaciles.listeners;

import android.hardware.SensorListener;
import android.hardware.SensorManager;

public class ShakeSensorListener implements SensorListener {

	private static final int SHAKE_THRESHOLD = 800;

	private long lastUpdate = -1;
	private float last_x, last_y, last_z;
	private float x, y, z;

	private OnShakeListener mListener;

	private SensorManager sensorMgr;

	public interface OnShakeListener {
		public void onShake();
	}

	public ShakeSensorListener(SensorManager sensor, OnShakeListener listener) {
		super();
		mListener = listener;
		sensorMgr = sensor;
		startListener();
	}

	public void onAccuracyChanged(int sensor, int accuracy) {
	}


	public void onSensorChanged(int sensor, float[] values) {
		
		if (sensor != SensorManager.SENSOR_ACCELEROMETER)
			return;
		
		long curTime = System.currentTimeMillis();
		// only allow one update every 100ms.
		if ((curTime - lastUpdate) > 100) {
			long diffTime = (curTime - lastUpdate);
			lastUpdate = curTime;

			x = values[SensorManager.DATA_X];
			y = values[SensorManager.DATA_Y];
			z = values[SensorManager.DATA_Z];

			// Change in the axis sum per ms, times 10000: a change of 10 over 120 ms gives about
			// 833, above 800, so onShake fires, while opposite moves on two axes cancel out. The
			// first sample has lastUpdate -1, so diffTime is huge and nothing fires.
			float speed = Math.abs(x + y + z - last_x - last_y - last_z) / diffTime * 10000;
			if (speed > SHAKE_THRESHOLD) {
				mListener.onShake();
			}
			last_x = x;
			last_y = y;
			last_z = z;
		}
	}

	/**
	 * @return SensorListener
	 */
	public ShakeSensorListener startListener() {
		boolean accelSupported = sensorMgr.registerListener(this,
				 SensorManager.SENSOR_ACCELEROMETER,
				SensorManager.SENSOR_DELAY_GAME);
		if (!accelSupported) {
			// no accelerometer on this device
			sensorMgr.unregisterListener(this, 
					SensorManager.SENSOR_ACCELEROMETER);
		}
		return this;
	}

	/**
	 * Stop listening.
	 */
	public void stopListener() {
		// Clearing sensorMgr turns repeat calls into no-ops, and startListener needs it set, so it
		// cannot run after this.
		if (sensorMgr != null) {
			sensorMgr.unregisterListener(this, SensorManager.SENSOR_ACCELEROMETER);
			sensorMgr = null;
		}
	}
	
}
