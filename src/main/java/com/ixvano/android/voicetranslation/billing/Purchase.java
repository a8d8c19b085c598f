package com.ixvano.android.voicetranslation.billing;

/** A purchase that the store reports (the developer payload check takes it). */
class Purchase {
}
