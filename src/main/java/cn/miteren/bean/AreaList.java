/*
 * Area node that refers to its own type: each entry has an id, a parent id and a sort value, and
 * nests its child areas.
 */
package cn.miteren.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AreaList implements Serializable {
	public int Id;
	public int ParentId;
	public String Name;
	public int Sort;
	public int Status;

	/**
	 * When reading, Gson accepts either Chirldren or Children; when writing, it always emits
	 * Chirldren.
	 */
	@SerializedName(value = "Chirldren", alternate = {"Children"})
	public List<AreaList> Chirldren;
	
}
