package com.google.a.a.a;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public abstract class a_2 extends AppCompatActivity
		implements d {
	protected b j;
	protected int k = 1;
	protected boolean l = false;

	protected a_2() {
	}

	protected a_2(int value) {
		a(value);
	}

	protected void a(int value) {
		this.k = value;
	}

	public b d() {
		// Created lazily using the current k and l, so changes to a(int) or l only matter before
		// the first call.
		if (this.j == null) {
			this.j = new b(this, this.k);
			this.j.a(this.l);
		}
		return this.j;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Makes sure j exists before the lifecycle callbacks below use it.
		if (this.j == null) {
			d();
		}
		this.j.a((d) this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		this.j.a((Activity) this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		this.j.c();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		this.j.a(requestCode, resultCode, data);
	}

	public com.google.android.gms.common.api.q e() {
		return this.j.b();
	}
}
