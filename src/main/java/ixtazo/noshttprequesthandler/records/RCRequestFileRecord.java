/*
 * Wraps a single STRequestFileStructure as a record so the runtime's record interfaces can treat
 * it as one unit: database reads, copying, comparison, XML dumps, field-path lookup and access by
 * key. Almost every method forwards to the held structure. read passes the column index through
 * it, equals and hashCode look only at it, and duplicate, readIM and clone each copy it. The
 * record's own OptimizedAttributes is left null by its constructors and by duplicate, while
 * setAllOptimizedAttributes writes into the structure's bitset instead.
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
import ixtazo.noshttprequesthandler.structures.STRequestFileStructure;
import ixtazo.objectkeys.GlobalObjectKey;

public class RCRequestFileRecord implements Serializable , Cloneable, ITypedRecord<RCRequestFileRecord>
{	
 
	/**
	 * Set by both constructors; hashCode falls back to identity hashing if it is null.
	 */
	public STRequestFileStructure ssSTRequestFile; //RequestFile
	public BitSet OptimizedAttributes;
	/**
	 * The one key attributeGet answers and the key fillFromOther asks the source record for;
	 * attributeGet throws for any other key.
	 */
	private static final GlobalObjectKey IdRequestFile = GlobalObjectKey.parse("2UmDmepsh0WSfJ_D1JexCA*9j9AufyEKZqE5im1IQi8TA"); //!_idRequestFile

	public static void ensureInitialized()
	{
	}
	
			
	public STRequestFileStructure toStructure() { 
		return this.ssSTRequestFile;
	}

	/**
	 * Stores a clone of data, so reassigning fields on the caller's structure afterwards leaves
	 * this record unchanged; that clone is shallow, so the byte array stays shared.
	 */
	public RCRequestFileRecord (STRequestFileStructure data) throws Exception
	{
		this.ssSTRequestFile = (STRequestFileStructure)data.clone(); //!_idRequestFile
	}

	 	 
	public RCRequestFileRecord()
	{
		this.OptimizedAttributes = null;
		
		this.ssSTRequestFile = new STRequestFileStructure(); //RequestFile
	}

	
	public BitSet[] getDefaultOptimizedValues()
	{
		BitSet[] all = new BitSet[1]; 
		all[0] = null; 
		return all;
	}
	
	/**
	 * A null array is ignored; otherwise slot 0 becomes the structure's bitset, and an empty array
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public void setAllOptimizedAttributes(BitSet[] value)
	{
		if (value == null) 
			return;
 
		
		this.ssSTRequestFile.OptimizedAttributes = value[0]; 
			
	}
	
	public BitSet[] getAllOptimizedAttributes()
	{
		BitSet[] all = new BitSet[1];
		all[0] = null; 		
		
		return all;
		
 		
	}
	
	/**
	 * The structure reads its four columns from index onward and returns the next index, so 0 in
	 * gives 4 out; the record adds no columns of its own.
	 */
	public int read(OSResultSet r, int index) throws ClassCastException
	{
		
		index = this.ssSTRequestFile.read(r,index); //RequestFile
 
		return index;
	}

	public void readDB(OSResultSet r)
	{
	
		// Starts at column index 0; the returned index is not used further.
		int index =0;
		index = this.read(r,index);

	}

	@Override
	public void readIM(RCRequestFileRecord r) throws Exception
	{
	 
		// Takes a duplicate rather than r's own structure, so later changes made through r do not
		// reach this record.
		this.ssSTRequestFile = r.ssSTRequestFile.duplicate(); //RequestFile
	}
	
	@Override
	public boolean equals(Object obj)
	{
		if (obj == null || (!(obj instanceof RCRequestFileRecord)))
			return false;
			
		RCRequestFileRecord b = (RCRequestFileRecord)obj;
					
		
		
		if (!this.ssSTRequestFile.equals(b.ssSTRequestFile)) return false; //RequestFile		
		
		return true;
 
 
	}
	 
	
	@Override
	public int hashCode()
	{
	
		try
		{
			// Matches equals by hashing only the structure; a null structure raises
			// NullPointerException, and the catch then returns Object's identity hash.
			return 
				  this.ssSTRequestFile.hashCode();
 
		}
		catch (NullPointerException ex)
		{
			return super.hashCode(); // One of the attributes is null.
		}
	}	

	public void recursiveReset() throws Exception 
	{
 
		
		this.ssSTRequestFile.recursiveReset(); //RequestFile
	}
	
	
	public void internalRecursiveSave() throws Exception
	{
 
		
		this.ssSTRequestFile.internalRecursiveSave(); //RequestFile
	}
	
		
	@Override
	public RCRequestFileRecord duplicate()throws Exception
	{
		// Builds through the no-argument constructor, then replaces its fresh structure with a
		// duplicate whose byte array is a separate copy.
		RCRequestFileRecord t = new RCRequestFileRecord();
		t.ssSTRequestFile = this.ssSTRequestFile.duplicate(); //RequestFile
	
		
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
		// At toStringLevel 1 the structure is written with level 0 and so emits only a
		// deferred-evaluation element; at 0 or below the record emits that element itself and the
		// structure is skipped.
		if (toStringLevel > 0)
		{			
			 
			this.ssSTRequestFile.toXml(this,el,"RequestFile", toStringLevel - 1); // RequestFile					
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
	
		
		// The head must already be lowercase to match. The optimized check looks up baseName plus
		// ".RequestFile", e.g. "rec.RequestFile" for baseName "rec", and an optimized field is
		// flagged instead of given a value.
		if (head.equals("requestfile")) // RequestFile
		{
			if (!VarValue.fieldIsOptimized(parent, baseName+".RequestFile"))
				value.setValue(this.ssSTRequestFile); // RequestFile
			else
			{
				value.setOptimized(true);
			}
			value.setFieldName("requestfile");
		}
		
		
		
		// Descends into the rest of the path only when VarValue reports the head as found and a
		// tail follows it.
		if (value.isFound() && tail != null)
		{
			value.evaluateFields(this, head, tail);
		}
		
	
		
	}

	@Override
	 public Object clone() throws CloneNotSupportedException
	 {
		// super.clone copies fields by reference, so the structure is cloned as well to keep the
		// two records from sharing it.
		RCRequestFileRecord t = (RCRequestFileRecord)super.clone();
		
		t.ssSTRequestFile = (STRequestFileStructure)this.ssSTRequestFile.clone(); //RequestFile
	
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

 

		if ( key.equals(IdRequestFile))
			return this.ssSTRequestFile;

  
	
		throw new Exception("Invalid key");
	}
	
	
	public void fillFromOther(IRecord other) throws Exception {
		if (other == null) {
			return;
		}

		 
		// A null source returns early without changes; otherwise the source must answer
		// IdRequestFile with an IRecord, from which the structure fills its fields.
		this.ssSTRequestFile.fillFromOther((IRecord)other.attributeGet(IdRequestFile));

 

	}

}
