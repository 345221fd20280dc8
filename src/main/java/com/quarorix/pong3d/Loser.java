package com.quarorix.pong3d;

import android.os.Bundle;

import com.zenrelor.lo3abkora2016.R;

// Winner's twin over the lose layout: any touch closes it and opens the menu.
public class Loser extends Winner {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Called after super.onCreate, so this layout is the one shown.
		setContentView(R.layout.lose);
	}
}
