/*
 * Serializable base whose string id drives equality: models with the same non-empty id compare
 * equal.
 */
package com.rennoro.nuts.model;

import com.google.gson.annotations.Expose;
import com.galvavio.easyui.util.CheckTool;

import java.io.Serializable;

public class BaseModel implements Serializable
{
	@Expose(deserialize = false)
	public String id;
	public String getId()
	{
		return id == null?"":id;
	}

	public void setId(String id) {
		this.id = id;
	}

	@Override
	public boolean equals(Object o) {

		if ( this == o ){//如果 Java 里两个变量指向同一个对象
			return true;
		}

		if ( o == null ){
			return false;
		}

		if ( !(o instanceof BaseModel) ){
			return false;
		}

		// An empty own id is never equal to another object, so such models match only themselves;
		// hashCode falls back to identity in that case.
		return !(CheckTool.isEmpty(id) || !id.equals(((BaseModel)o).getId()));
	}

	@Override
	public int hashCode() {
		return CheckTool.isEmpty(id) ? super.hashCode() : id.hashCode();
	}
}
