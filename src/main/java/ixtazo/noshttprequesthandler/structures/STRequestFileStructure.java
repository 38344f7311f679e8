/*
 * Holds a file's name, type, size and raw bytes and provides the runtime's record operations for
 * them: reading four consecutive result-set columns, copying, equality, hashing, XML dumps,
 * lowercase field-path lookup and access by GlobalObjectKey. RCRequestFileRecord wraps an instance
 * through toRecord and forwards most of its own calls here. The constructor sets text to empty
 * strings, the size to 0 and the content to an empty array, so a fresh instance compares and
 * hashes without meeting nulls. Copies differ in depth: duplicate clones the byte array, while
 * clone and readIM share it with the source.
 */
package ixtazo.noshttprequesthandler.structures;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.BitSet;

import org.w3c.dom.Element;

import ixtazo.hubedition.runtimeplatform.DataReaderUtils;
import ixtazo.hubedition.runtimeplatform.ISimpleRecord;
import ixtazo.hubedition.runtimeplatform.RuntimePlatformUtils;
import ixtazo.hubedition.runtimeplatform.VarValue;
import ixtazo.hubedition.runtimeplatform.db.IRecord;
import ixtazo.hubedition.runtimeplatform.db.ITypedRecord;
import ixtazo.hubedition.util.OSResultSet;
import ixtazo.hubedition.util.WrappedException;
import ixtazo.noshttprequesthandler.records.RCRequestFileRecord;
import ixtazo.objectkeys.GlobalObjectKey;
import ixtazo.runtimecommon.TypeKind;

public final class STRequestFileStructure implements Serializable , Cloneable, ITypedRecord<STRequestFileStructure>,ISimpleRecord
{	
 
	public String ssFileName; //FileName
	public String ssFileType; //FileType
	public int ssFileSize; //FileSize
	public byte[] ssBinaryContent; //BinaryContent
	/**
	 * Set from outside, e.g. by the wrapping record's setAllOptimizedAttributes; nothing in this
	 * class reads it, and duplicate resets it to null.
	 */
	public BitSet OptimizedAttributes = null;
	/**
	 * One key per field, matched by attributeGet and requested from the source record by
	 * fillFromOther.
	 */
	private static final GlobalObjectKey IdFileName = GlobalObjectKey.parse("ayHvsX_WTkWfAafwJ0YI1g*BSaaWdsHtnQ6G6Nr+rv8Wg"); //!_idFileName
	private static final GlobalObjectKey IdFileType = GlobalObjectKey.parse("ayHvsX_WTkWfAafwJ0YI1g*EX88kxu3tFxA+jMTccB05Q"); //!_idFileType
	private static final GlobalObjectKey IdFileSize = GlobalObjectKey.parse("ayHvsX_WTkWfAafwJ0YI1g*TuVfXLP5B3VmulvEFT5x3A"); //!_idFileSize
	private static final GlobalObjectKey IdBinaryContent = GlobalObjectKey.parse("ayHvsX_WTkWfAafwJ0YI1g*eSV+qVsVTfk_BU8hN9OYtw"); //!_idBinaryContent

	public static void ensureInitialized()
	{
	}
	
		
	 	 




				
	public STRequestFileStructure()
	{
	  
	    this.ssFileName = "";		
	
	    this.ssFileType = "";		
	
	    this.ssFileSize = 0;		
	
	
	    this.ssBinaryContent = new byte[0];		
	
		
	}

	/**
	 * Builds the wrapping record, which keeps a clone of this structure; any exception is passed
	 * to WrappedException.wrapExceptionIfNeeded, and that call's result is cast to the record
	 * type.
	 */
	public RCRequestFileRecord toRecord()
	{
		try
		{
 			return new RCRequestFileRecord(this);
		}
		catch (Exception e)
		{
			return (RCRequestFileRecord)WrappedException.wrapExceptionIfNeeded(e);
		}
	}


	
	/**
	 * Returns a zero-length array, as getAllOptimizedAttributes does, while
	 * setAllOptimizedAttributes ignores its argument, so no optimization state passes through
	 * these three methods.
	 */
	public BitSet[] getDefaultOptimizedValues()
	{
		BitSet[] all = new BitSet[0]; 
 		return all;
	}
	
	
	public void setAllOptimizedAttributes(BitSet[] value)
	{
	
	}
	
	public BitSet[] getAllOptimizedAttributes()
	{
		BitSet[] all = new BitSet[0];
		 		
		return all;
	}
	
	public int read(OSResultSet r, int index) throws ClassCastException
	{
 
		
	
			// Reads four columns in field order and increments index after each, so index 3 in
			// reads columns 3 to 6 and returns 7. Each reader gets a dotted name and a default
			// ("", 0 or an empty array), and the column order must match what the caller's result
			// set supplies.
			this.ssFileName=DataReaderUtils.readText(r, index++, "RequestFile.FileName", ""); //FileName
		 
			
	
			this.ssFileType=DataReaderUtils.readText(r, index++, "RequestFile.FileType", ""); //FileType
		 
			
	
			this.ssFileSize=DataReaderUtils.readInteger(r, index++, "RequestFile.FileSize", 0);//FileSize
		 
	
	
			this.ssBinaryContent=DataReaderUtils.readBinaryData(r, index++, "RequestFile.BinaryContent", new byte[0]);//BinaryContent
		 
 
		
		return index;
	}
 
 
	
	public void readDB(OSResultSet r)
	{
	
		// Reading begins at column index 0; the index returned is not used further.
		int index =0;
		index = this.read(r,index);

	}

	@Override
	public void readIM(STRequestFileStructure r) throws Exception
	{
		
	   
			
	
	
		// Copies references, so the byte array ends up shared with r; duplicate is the method that
		// copies the array.
		this.ssFileName= r.ssFileName; 
		
	   
			
	
	
			this.ssFileType= r.ssFileType; 
		
	   
			
 
		this.ssFileSize= r.ssFileSize; 
		
	   
			
	
	
		this.ssBinaryContent= r.ssBinaryContent; // ssBinaryContent
	
	}
	@Override
	public boolean equals(Object obj)
	{
		if (obj == null || (!(obj instanceof STRequestFileStructure)))
			return false;
			
		STRequestFileStructure b = (STRequestFileStructure)obj;
					
		
		
		// Compares the strings with equals, the size numerically and the bytes through
		// RuntimePlatformUtils.compareByteArrays, returning false at the first mismatch.
		if (!this.ssFileName.equals(b.ssFileName)) return false; //FileName		
		if (!this.ssFileType.equals(b.ssFileType)) return false; //FileType		
		if (this.ssFileSize != b.ssFileSize) return false; //FileSize		
		if (!RuntimePlatformUtils.compareByteArrays(this.ssBinaryContent, b.ssBinaryContent)) return false; //BinaryContent		
		
		return true;
 
 
	}
	 
	
	@Override
	public int hashCode()
	{
	
		try
		{
			// FileSize is not mixed in. A null BinaryContent does not reach the catch, because
			// Arrays.hashCode(null) is 0.
			return 
				  this.ssFileName.hashCode() ^
				  this.ssFileType.hashCode()  ^						
				  Arrays.hashCode(this.ssBinaryContent) ;
 
		}
		catch (NullPointerException ex)
		{
			return super.hashCode(); // One of the attributes is null.
		}
	}	

	public void recursiveReset() throws Exception 
	{
 
		
	}
	
	
	public void internalRecursiveSave() throws Exception
	{
 
		
	}
	
		
	@Override
	public STRequestFileStructure duplicate()throws Exception
	{
		STRequestFileStructure t = new STRequestFileStructure();
		
		// Strings are shared because they are immutable. Only the byte array is cloned, and a null
		// array stays null.
		t.ssFileName = this.ssFileName; 		
		
		t.ssFileType = this.ssFileType; 		
		
		t.ssFileSize = this.ssFileSize; 		
		
		if (this.ssBinaryContent != null)
		{
			t.ssBinaryContent = this.ssBinaryContent.clone(); 		
		}
		else
		{
			t.ssBinaryContent = null;
		}
		
			
		t.OptimizedAttributes = null; 
	
		return t;
	}
	
	public IRecord duplicate$IRecord() throws Exception {
		return this.duplicate();
	}
	 
	
	public void toXml(Object parent, Element baseElem, String baseName, int toStringLevel ) 
	{
		Element el = VarValue.appendChild(baseElem, "Structure");
		if (baseName != null)
		{
 
			VarValue.appendAttribute(el, "debug.field", baseName);
			// The name is lowercased after being written as debug.field, so for baseName
			// "RequestFile" the paths checked below read "requestfile.FileName" and so on. A null
			// baseName skips this step, and the concatenation then gives "null.FileName".
			baseName = baseName.toLowerCase();
		}
		// A positive toStringLevel writes all four fields. Each is written as its value or, when
		// the parent marks its path optimized, as an optimized placeholder.
		if (toStringLevel > 0)
		{		
		
			
	

			if (!VarValue.fieldIsOptimized(parent, baseName+".FileName"))
				VarValue.appendAttribute(el,"FileName", this.ssFileName, toStringLevel, TypeKind.Text); // FileName												
			else
			{
				VarValue.appendOptimizedAttribute(el, "FileName");
			}		
			
	
			
	

			if (!VarValue.fieldIsOptimized(parent, baseName+".FileType"))
				VarValue.appendAttribute(el,"FileType", this.ssFileType, toStringLevel, TypeKind.Text); // FileType												
			else
			{
				VarValue.appendOptimizedAttribute(el, "FileType");
			}		
			
	
			
	

			if (!VarValue.fieldIsOptimized(parent, baseName+".FileSize"))
				VarValue.appendAttribute(el,"FileSize", this.ssFileSize, toStringLevel, TypeKind.Integer); // FileSize												
			else
			{
				VarValue.appendOptimizedAttribute(el, "FileSize");
			}		
			
	
			
	

			if (!VarValue.fieldIsOptimized(parent, baseName+".BinaryContent"))
				VarValue.appendAttribute(el,"BinaryContent", this.ssBinaryContent, toStringLevel, TypeKind.BinaryData); // BinaryContent												
			else
			{
				VarValue.appendOptimizedAttribute(el, "BinaryContent");
			}		
			
	

			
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
	
		
		// Heads must be lowercase to match; an unmatched head makes no call on value after
		// setFound(false).
		if (head.equals("filename")) // FileName
		{
			if (!VarValue.fieldIsOptimized(parent, baseName+".FileName"))
				value.setValue(this.ssFileName); // FileName
			else
			{
				value.setOptimized(true);
			}
		}
		else if (head.equals("filetype")) // FileType
		{
			if (!VarValue.fieldIsOptimized(parent, baseName+".FileType"))
				value.setValue(this.ssFileType); // FileType
			else
			{
				value.setOptimized(true);
			}
		}
		else if (head.equals("filesize")) // FileSize
		{
			if (!VarValue.fieldIsOptimized(parent, baseName+".FileSize"))
				value.setValue(this.ssFileSize); // FileSize
			else
			{
				value.setOptimized(true);
			}
		}
		else if (head.equals("binarycontent")) // BinaryContent
		{
			if (!VarValue.fieldIsOptimized(parent, baseName+".BinaryContent"))
				value.setValue(this.ssBinaryContent); // BinaryContent
			else
			{
				value.setOptimized(true);
			}
		}
		
		
		
		// Only a found head with a remaining tail is evaluated further by VarValue, with this
		// structure as the owner.
		if (value.isFound() && tail != null)
		{
			value.evaluateFields(this, head, tail);
		}
		
	
		
	}

	@Override
	 public Object clone() throws CloneNotSupportedException
	 {
		// Shallow copy: the clone shares ssBinaryContent's array with this instance, so a write to
		// that array's bytes is seen through both.
		STRequestFileStructure t = (STRequestFileStructure)super.clone();
		
	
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

 

		// Keys are tested in field order. FileSize comes back boxed as an Integer, and an unknown
		// key throws.
		if ( key.equals(IdFileName))
			return this.ssFileName;
		if ( key.equals(IdFileType))
			return this.ssFileType;
		if ( key.equals(IdFileSize))
			return this.ssFileSize;
		if ( key.equals(IdBinaryContent))
			return this.ssBinaryContent;
 
		throw new Exception("Invalid key");
	}
	public void fillFromOther(IRecord other) throws Exception {
		if (other == null) {
			return;
		}
 
		
		// Each cast must fit the source's value. A null size throws NullPointerException on
		// unboxing, and a value of the wrong type throws ClassCastException, leaving fields
		// already assigned with their new values; the byte array is taken by reference.
		this.ssFileName= (String)other.attributeGet(IdFileName);
		this.ssFileType= (String)other.attributeGet(IdFileType);
		this.ssFileSize= (int)other.attributeGet(IdFileSize);
		this.ssBinaryContent= (byte[])other.attributeGet(IdBinaryContent);
	}
	
				

	 
	
}
