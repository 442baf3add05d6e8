/*
 * Turns the XML inside a configurable body element into nested maps as a SAX parser calls it, then
 * answers lookups from the root map. startElement switches collection on at the body element and
 * opens a level for each other element, characters buffers text, and endElement stores either the
 * text or the finished child map in the map one level up. curMapArray acts as a stack of per-level
 * maps whose slot 0 is mapData, the map every getter reads. startDocument does not reset anything,
 * so ClearAllData must run between parses on one instance.
 */
package com.brivodex.SwitchComm;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class HXCommXMLHandler extends DefaultHandler {
	//-----直接配置项----------------------------------------------
	public String bodyElement = "extinfo";	//要解析的数据所在的根标记，之内的数据将全部处理
	/**
	 * Set to 1 to log every element start, end and text chunk through Log.i; any other value keeps
	 * them quiet.
	 */
	public int outputLog=0;
	//-----私有对象------------------------------------------------
	private HashMap mapData = new HashMap();	//各层解析数据的缓存区
	/**
	 * Stack of maps indexed by level; index 0 is mapData itself, deeper slots hold the maps of
	 * child elements still open.
	 */
	private ArrayList curMapArray = new ArrayList();
	/**
	 * Equals 1 between the start and end of the body element; only then is text buffered and
	 * stored.
	 */
	private int canMargenString = 0;	//是否可以合并字母的标记变量
	private int curLevels = 0;	//整型变量，当前层次数
	//-----私有变量------------------------------------------------
	private StringBuilder elementText = null;

	
	public HXCommXMLHandler(){
		ClearAllData();
	}
	/**
	 * Writes straight into the root map; the value comes first and the name second.
	 */
	public void AddObject(String szObjectValue,String szObjectName){
		if (mapData!=null)
			mapData.put(szObjectName, szObjectValue);
	}
	public void ClearAllData(){
		if (mapData==null)mapData=new HashMap();
		if (curMapArray==null)curMapArray=new ArrayList();
		mapData.clear();
		curMapArray.clear();
		// Re-seats mapData as level 0 so endElement at the top level writes into the map the
		// getters read.
		curMapArray.add(mapData);
		canMargenString=0;
		curLevels=0;
		elementText=null;
	}
	
	/**
	 * Returns the map under the name, or, when the name holds a list, its entry at iIndex; an
	 * index outside 0..size-1 falls back to entry 0, e.g. index 5 on a two-item list gives the
	 * first map. A missing name, an empty list or a non-map entry gives null.
	 */
	public HashMap GetHashMapByName(String szObjectName,int iIndex){
		HashMap res=null;
		if (szObjectName!=null && mapData!=null && mapData.size()>0){
			Object vv=GetObjectByName(szObjectName);
			if (vv!=null){
				if (vv.getClass()==HashMap.class){
					res=(HashMap)vv;
				}
				else if (vv.getClass()==ArrayList.class){
					ArrayList al=(ArrayList)vv;
					if (al.size()<=0){
						vv=null;
					}
					else {
						if (iIndex>=0 && iIndex<al.size()) vv=al.get(iIndex);
						else vv=al.get(0);
					}
					if (vv!=null && vv.getClass()==HashMap.class)
						res=(HashMap)vv;
				}
			}
		}
		return res;
	}
	
	public Object GetObjectByName(String szObjectName){
		Object obj=null;
		if (szObjectName!=null && mapData!=null && mapData.size()>0)
			obj=mapData.get(szObjectName);
		return obj;
	}
	/**
	 * Returns "" rather than null when the name is missing or its value is not a String, such as a
	 * list built from a repeated element.
	 */
	public String GetValueByName(String szObjectName){
		String res="";
		if (szObjectName!=null && mapData!=null && mapData.size()>0){
			Object vv=mapData.get(szObjectName);
			if (vv!=null && vv.getClass()==String.class)
				res=(String)vv;
		}
		return res;
	}
	public HashMap GetXMLHashMap(){
		return mapData;
	}
	/**
	 * True only when both funcid and the parsed func_id value are non-empty and equal.
	 */
	public boolean IsFuncID(String funcid){
		boolean res=false;
		if (funcid!=null && funcid.length()>=1){
			String fid=GetValueByName("func_id");
			if (fid!=null && fid.length()>=1)
				res=fid.equals(funcid);
		}
		return res;
	}
	@Override
	public void characters(char[] ch, int start, int length) {
		// SAX may deliver one element's text in several chunks, so chunks are appended, not
		// assigned.
		if (this.canMargenString==1 && elementText!=null){
			elementText.append( String.valueOf(ch,start,length) );
			if (this.outputLog==1)
				Log.i("characters::******", elementText.toString());			
		}
	}
	@Override
	public void endDocument() throws SAXException {
		super.endDocument();
		Log.i("HXCommXMLHandler::******","结束解析...");
	}
	@Override
	public void endElement(String uri, String localName, String qName) {
		//-----输出调试信息，一般情况该功能关闭-----------------------------------------------------
		if (this.outputLog==1 )
			Log.i("endElement::******",uri+"**"+localName+"**"+qName+"**" );
		//-----判断是否需要终止解析要素的过程-------------------------------------------------------
		if ( localName.equals(bodyElement) ==true ){
			canMargenString=0;			
		}
		//-----收尾数据处理-----------------------------------------------------------------------
		curLevels--;
		HashMap curm = null;
		// A leaf, since its text is still buffered: the first occurrence stores a String and a
		// second turns the value into a list, e.g. <a>1</a><a>2</a> gives a=[1, 2].
		if (this.canMargenString==1 && elementText!=null){
			curm=(HashMap)curMapArray.get(curLevels);
			if (curm.size()<1||curm.get(localName)==null)
				curm.put(localName, elementText.toString() );
			else{
				Object vo=curm.get(localName);
				if (vo.getClass()==ArrayList.class){
					((ArrayList)vo).add(elementText.toString() );
					curm.put(localName, vo );
				}
				else {
					ArrayList al=new ArrayList();
					al.add(vo);
					al.add(elementText.toString() );
					curm.remove(localName);
					curm.put(localName, al );
				}
			}
			// Clearing the buffer is what lets the parent's end tag take the container branch
			// below.
			elementText=null;
		}
		else if (this.canMargenString==1 && curMapArray.size()>curLevels+1 ){
			Object noObj=curMapArray.get(curLevels+1);
			curm=(HashMap)curMapArray.get(curLevels);
			if (curm.size()<1||curm.get(localName)==null){
				ArrayList vntmp=new ArrayList();
				vntmp.add(noObj);
				curm.put(localName, vntmp);
			}
			else {
				Object oldObj=curm.get(localName);
				if (oldObj.getClass()==ArrayList.class){
					((ArrayList)oldObj).add(noObj);
					curm.put(localName, oldObj);
				}
				else {
					ArrayList vntmp=new ArrayList();
					vntmp.add(oldObj);
					vntmp.add(noObj);
					curm.remove(localName);
					curm.put(localName, vntmp);
				}
			}
			// Dropping the child map shortens the stack, so the next start at that depth finds no
			// map and adds a fresh one.
			curMapArray.remove(noObj);
		}
	}
	
	/**
	 * Accepts only names longer than two characters, keeping the old one otherwise, and returns
	 * the previous name either way.
	 */
	public String setBodyElement(String bodyElement){
		String res=this.bodyElement;
		if (bodyElement!=null && bodyElement.length()>2)
			this.bodyElement = bodyElement;
		return res;
	}
	
	public void startDocument() throws SAXException {
		Log.i("HXCommXMLHandler::******","开始解析...");
		super.startDocument();
	}
	public void startElement(String uri, String localName, String qName,Attributes attributes) {
		if (this.outputLog==1)
			Log.i("startElement::******",uri+"**"+localName+"**"+qName);
		// The body element only switches collection on; it opens no level, so its children are
		// stored into the map at the current level.
		if ( this.canMargenString!=1 && localName.equals(bodyElement) ==true){
			canMargenString=1;
		}
		else {
			if (this.canMargenString==1)
				elementText = new StringBuilder();
			curLevels++;
			// Grows the stack only when this depth has no map yet; slot 0 already exists from
			// ClearAllData.
			if (curLevels>=1 && curLevels>curMapArray.size())
				curMapArray.add(new HashMap());
		}
	}

}
