package com.google.example.games.basegameutils;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.common.api.GoogleApiClient;

public abstract class BaseGameActivity extends AppCompatActivity
		implements GameHelper.GameHelperListener {
	protected GameHelper helper;
	protected int requestedClients = 1;
	protected boolean debugLog = false;

	protected BaseGameActivity() {
	}

	protected BaseGameActivity(int requestedClients) {
		setRequestedClients(requestedClients);
	}

	protected void setRequestedClients(int requestedClients) {
		this.requestedClients = requestedClients;
	}

	public GameHelper getGameHelper() {
		// Created lazily using the current requestedClients and debugLog, so changes to them only
		// matter before the first call.
		if (this.helper == null) {
			this.helper = new GameHelper(this, this.requestedClients);
			this.helper.enableDebugLog(this.debugLog);
		}
		return this.helper;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Makes sure helper exists before the lifecycle callbacks below use it.
		if (this.helper == null) {
			getGameHelper();
		}
		this.helper.setup(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		this.helper.onStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		this.helper.onStop();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		this.helper.onActivityResult(requestCode, resultCode, data);
	}

	public GoogleApiClient getApiClient() {
		return this.helper.getApiClient();
	}
}
