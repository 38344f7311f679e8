/*
 * Wraps a single STUserLanguageStructure as a record so the runtime's record interfaces can treat
 * it as one unit: database reads, copying, comparison, XML dumps, field-path lookup and access by
 * key. Nearly all methods delegate to the held structure. read threads the column index through
 * it, equals and hashCode use only it, and duplicate, readIM and clone each copy it. The
 * record-level OptimizedAttributes is left null by the constructors and duplicate;
 * setAllOptimizedAttributes stores into the structure's bitset instead.
 */
package ixtazo.noshttprequesthandler.records;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.util.BitSet;

import org.w3c.dom.Element;

import ixtazo.hubedition.runtimeplatform.VarValue;
import ixtazo.hubedition.runtimeplatform.db.IRecord;
import ixtazo.hubedition.runtimeplatform.db.ITypedRecord;
import ixtazo.hubedition.util.OSResultSet;
import ixtazo.noshttprequesthandler.structures.STUserLanguageStructure;
import ixtazo.objectkeys.GlobalObjectKey;

public class RCUserLanguageRecord implements Serializable , Cloneable, ITypedRecord<RCUserLanguageRecord>
{	
 
	/**
	 * Set by both constructors; hashCode falls back to identity hashing if it is null.
	 */
	public STUserLanguageStructure ssSTUserLanguage; //UserLanguage
	public BitSet OptimizedAttributes;
	/**
	 * The only key attributeGet accepts and the key fillFromOther requests from the source record;
	 * attributeGet throws for any other key.
	 */
	private static final GlobalObjectKey IdUserLanguage = GlobalObjectKey.parse("2UmDmepsh0WSfJ_D1JexCA*K1KRDZj+4rgiXGWoyVXYsw"); //!_idUserLanguage

	public static void ensureInitialized()
	{
	}
	
			
	public STUserLanguageStructure toStructure() { 
		return this.ssSTUserLanguage;
	}

	public RCUserLanguageRecord (STUserLanguageStructure data) throws Exception
	{
		// Keeps a clone of data, so later reassignment of fields on the caller's structure does
		// not alter this record.
		this.ssSTUserLanguage = (STUserLanguageStructure)data.clone(); //!_idUserLanguage
	}

	 	 
	public RCUserLanguageRecord()
	{
		this.OptimizedAttributes = null;
		
		this.ssSTUserLanguage = new STUserLanguageStructure(); //UserLanguage
	}

	
	public BitSet[] getDefaultOptimizedValues()
	{
		BitSet[] all = new BitSet[1]; 
		all[0] = null; 
		return all;
	}
	
	/**
	 * A null array is ignored; otherwise slot 0 is handed to the structure, and an empty array
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public void setAllOptimizedAttributes(BitSet[] value)
	{
		if (value == null) 
			return;
 
		
		this.ssSTUserLanguage.OptimizedAttributes = value[0]; 
			
	}
	
	public BitSet[] getAllOptimizedAttributes()
	{
		BitSet[] all = new BitSet[1];
		all[0] = null; 		
		
		return all;
		
 		
	}
	
	/**
	 * The structure reads its own columns starting at index and returns the index after them; this
	 * record contributes no columns itself.
	 */
	public int read(OSResultSet r, int index) throws ClassCastException
	{
		
		index = this.ssSTUserLanguage.read(r,index); //UserLanguage
 
		return index;
	}

	public void readDB(OSResultSet r)
	{
	
		// Reading begins at column index 0; the index returned is not used further.
		int index =0;
		index = this.read(r,index);

	}

	@Override
	public void readIM(RCUserLanguageRecord r) throws Exception
	{
	 
		// Duplicates r's structure instead of sharing it, so later edits through r leave this
		// record unchanged.
		this.ssSTUserLanguage = r.ssSTUserLanguage.duplicate(); //UserLanguage
	}
	
	@Override
	public boolean equals(Object obj)
	{
		if (obj == null || (!(obj instanceof RCUserLanguageRecord)))
			return false;
			
		RCUserLanguageRecord b = (RCUserLanguageRecord)obj;
					
		
		
		if (!this.ssSTUserLanguage.equals(b.ssSTUserLanguage)) return false; //UserLanguage		
		
		return true;
 
 
	}
	 
	
	@Override
	public int hashCode()
	{
	
		try
		{
			// Hashes only the structure, in step with equals; a null structure throws
			// NullPointerException, and the catch returns Object's identity hash instead.
			return 
				  this.ssSTUserLanguage.hashCode();
 
		}
		catch (NullPointerException ex)
		{
			return super.hashCode(); // One of the attributes is null.
		}
	}	

	public void recursiveReset() throws Exception 
	{
 
		
		this.ssSTUserLanguage.recursiveReset(); //UserLanguage
	}
	
	
	public void internalRecursiveSave() throws Exception
	{
 
		
		this.ssSTUserLanguage.internalRecursiveSave(); //UserLanguage
	}
	
		
	@Override
	public RCUserLanguageRecord duplicate()throws Exception
	{
		// Starts from a default record, then swaps in a duplicate of the structure and clears the
		// optimization bitset.
		RCUserLanguageRecord t = new RCUserLanguageRecord();
		t.ssSTUserLanguage = this.ssSTUserLanguage.duplicate(); //UserLanguage
	
		
		t.OptimizedAttributes = null; 
	
		return t;
	}
	
	public IRecord duplicate$IRecord() throws Exception {
		return this.duplicate();
	}
	 
	
	public void toXml(Object parent, Element baseElem, String baseName, int toStringLevel ) 
	{
		Element el = VarValue.appendChild(baseElem, "Record");
		if (baseName != null)
			VarValue.appendAttribute(el, "debug.field", baseName);
		// At toStringLevel 1 the nested structure gets level 0; at 0 or below only a
		// deferred-evaluation element is written and the structure is not visited.
		if (toStringLevel > 0)
		{			
			 
			this.ssSTUserLanguage.toXml(this,el,"UserLanguage", toStringLevel - 1); // UserLanguage					
		}
		else
		{
			VarValue.appendDeferredEvaluationElement(el);
		}
	}
	
 
	public void evaluateFields(VarValue value, Object parent, String baseName, String fieldName) throws InvocationTargetException,IllegalAccessException, IllegalArgumentException   {

		
		String head = VarValue.getHead(fieldName);
		String tail = VarValue.getTail(fieldName);
		value.setFound(false);
	
		
		// The head must be lowercase to match. The optimized test uses baseName plus
		// ".UserLanguage", e.g. "rec.UserLanguage" for baseName "rec", and an optimized field is
		// flagged rather than given a value.
		if (head.equals("userlanguage")) // UserLanguage
		{
			if (!VarValue.fieldIsOptimized(parent, baseName+".UserLanguage"))
				value.setValue(this.ssSTUserLanguage); // UserLanguage
			else
			{
				value.setOptimized(true);
			}
			value.setFieldName("userlanguage");
		}
		
		
		
		// Evaluation continues into the tail only when VarValue marks the head as found and a tail
		// is present.
		if (value.isFound() && tail != null)
		{
			value.evaluateFields(this, head, tail);
		}
		
	
		
	}

	@Override
	 public Object clone() throws CloneNotSupportedException
	 {
		RCUserLanguageRecord t = (RCUserLanguageRecord)super.clone();
		
		// super.clone shares field references, so the structure is cloned separately to keep the
		// two records independent.
		t.ssSTUserLanguage = (STUserLanguageStructure)this.ssSTUserLanguage.clone(); //UserLanguage
	
		return t;
	 }

	/**
	 * Key-based change and optimization queries always throw here.
	 */
	public boolean changedAttributeGet(GlobalObjectKey key) throws Exception
	{
		throw new Exception("Method not Supported");
	}

	public boolean optimizedAttributeGet(GlobalObjectKey key) throws Exception
	{
		throw new Exception("Method not Supported");
	}

	@Override
	public Object attributeGet(GlobalObjectKey key) throws Exception
	{

 

		if ( key.equals(IdUserLanguage))
			return this.ssSTUserLanguage;

  
	
		throw new Exception("Invalid key");
	}
	
	
	public void fillFromOther(IRecord other) throws Exception {
		if (other == null) {
			return;
		}

		 
		// A null source returns early without changes; otherwise the source must return an IRecord
		// for IdUserLanguage, from which the structure fills its fields.
		this.ssSTUserLanguage.fillFromOther((IRecord)other.attributeGet(IdUserLanguage));

 

	}

}
