/*
 * Maps each key to a list of values and keeps the keys in insertion order in a parallel list.
 * Every mutator changes the list and the map together, so both hold the same keys, and index-based
 * lookups go through the list. Getters return the internal collections themselves, so changes made
 * through them bypass that pairing.
 */
package com.rennoro.nuts.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HashList<K, V> {
	List<K> list;
	HashMap<K, List<V>> map;

	public HashList() {
		list = new ArrayList<K>();
		map = new HashMap<K, List<V>>();
	}

	/**
	 * Returns the live stored list, so adding to it changes this HashList.
	 */
	public List<V> getValueList(Object key) {
		if (map.containsKey(key)){
			return map.get(key);
		}
		else{
			return null;
		}
	}

	public List<V> getValueList(int keyIndex){
			if (keyIndex >= 0 && keyIndex < list.size()){
				K key = list.get(keyIndex);
				return getValueList(key);
			}else{
				return null;
			}
	}
	
	public List<K> getKeyList(){
		return list;
	}

	public K getKey(int i){
		return i<list.size()?list.get(i):null;
	}
	
	public HashMap<K, List<V>> getValueMap(){
		return map;
	}
	
	public int size(){
		return list.size();
	}
	
	public void putKey(K key){
		if(!map.containsKey(key)){
			list.add(key);
			map.put(key, new ArrayList<V>());
		}
	}
	
	public void put(K key, V value){
		// A missing key gets a new one-element list and is appended to the key order; an existing
		// key has the value added to its list.
		List<V> vl = getValueList(key);
		if(vl==null){
			list.add(key);
			vl = new ArrayList<V>();
			vl.add(value);
			map.put(key, vl);
		} else {
			vl.add(value);
		}
	}
	
	public void put(K key, List<V> value){
		// For a new key the given list itself is stored, so later changes to it show up here.
		if(!map.containsKey(key)){
			list.add(key);
			map.put(key, value);
		}else{
			List<V> vl = getValueList(key);
			vl.addAll(value);
		}

	}
	
	public void put(int index, K key, List<V> value){
		if(!map.containsKey(key)){
			// ArrayList.add throws IndexOutOfBoundsException when index is outside 0..size.
			list.add(index, key);
			map.put(key, value);
		}else{
			List<V> vl = getValueList(key);
			vl.addAll(value);
		}

	}
	
	public void remove(Object key){
		list.remove(key);
		map.remove(key);
	}
	
	public void remove(int index){
		if(index >= 0 && index < size()){
			K key = list.get(index);
			list.remove(index);
			map.remove(key);
		}
	}
	
	public void clear(){
		list.clear();
		map.clear();
	}

	public static <K,V> void cloneFromHashList(HashList<K, V> originData, HashList<K, V> targetData){
		// Clears originData and fills it from targetData. The value lists are shared between both,
		// not copied.
		originData.clear();
		originData.getKeyList().addAll(targetData.getKeyList());
		originData.getValueMap().putAll(targetData.getValueMap());
	}
}
