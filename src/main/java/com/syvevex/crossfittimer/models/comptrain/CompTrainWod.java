/*
 * Stores one workout as a Realm object: an id, a title, a description, and a results text plus a
 * URL for each of two result sets, labelled open and regional. The public final accessors do no
 * work of their own. Each forwards to a matching overridable method from f, and in a plain
 * instance those methods read or write the private fields. A Realm-generated proxy subclass can
 * override those targets, so callers using the public methods reach whatever storage backs the
 * object.
 */
package com.syvevex.crossfittimer.models.comptrain;

import io.realm.RealmObject;
import io.realm.f;
import io.realm.internal.RealmObjectProxy;

public class CompTrainWod extends RealmObject implements f{

	private long wodId;
	private String title;
	private String description;

	private String openResults;
	private String regionalResults;

	private String openUrl;
	private String regionalUrl;

	/**
	 * When the object is a Realm proxy subclass, its object context is attached here before any
	 * accessor runs; a plain unmanaged instance skips this.
	 */
	public CompTrainWod() {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	public final long getWodId() {
		return g();
	}

	public final void setWodId( long wodId) {
		b(wodId);
	}

	public final void setTitle( String title) {
		g(title);
	}

	public final String getDescription() {
		return i();
	}

	public final void setDescription( String description) {
		h(description);
	}

	public final String getOpenResults() {
		return j();
	}

	public final void setOpenResults( String openResults) {
		i(openResults);
	}

	public final String getRegionalResults() {
		return k();
	}

	public final void setRegionalResults( String regionalResults) {
		j(regionalResults);
	}

	public final String getOpenUrl() {
		return l();
	}

	public final void setOpenUrl( String openUrl) {
		k(openUrl);
	}

	public final String getRegionalUrl() {
		return m();
	}

	public final void setRegionalUrl( String regionalUrl) {
		l(regionalUrl);
	}

	@Override
	public long g() {
		return wodId;
	}

	@Override
	public void b(long wodId) {
		this.wodId = wodId;
	}

	@Override
	public void g(String title) {
		this.title = title;
	}

	/**
	 * Returns the title stored by setTitle through g(String).
	 */
	@Override
	public String h() {
		return title;
	}

	@Override
	public void h(String description) {
		this.description = description;
	}

	@Override
	public String i() {
		return description;
	}

	@Override
	public void i(String openResults) {
		this.openResults = openResults;
	}

	@Override
	public String j() {
		return openResults;
	}

	@Override
	public void j(String regionalResults) {
		this.regionalResults = regionalResults;
	}

	@Override
	public String k() {
		return regionalResults;
	}

	@Override
	public void k(String openUrl) {
		this.openUrl = openUrl;
	}

	@Override
	public String l() {
		return openUrl;
	}

	@Override
	public void l(String regionalUrl) {
		this.regionalUrl = regionalUrl;
	}

	@Override
	public String m() {
		return regionalUrl;
	}
}
