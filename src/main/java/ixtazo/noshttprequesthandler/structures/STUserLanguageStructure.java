/*
 * Holds one text value, ssValue, and moves it between a database row, copies of itself, XML debug
 * output and lookups by field name or global key. read takes the value from a result set column
 * and returns the next column index, and readDB is the single-structure entry that starts at
 * column 0. equals and hashCode depend on ssValue alone. toXml and evaluateFields both ask the
 * parent object whether "<field>.Value" is optimized before exposing the value. attributeGet and
 * fillFromOther exchange the value through the one key IdValue.
 */
package ixtazo.noshttprequesthandler.structures;

import java.io.Serializable;
import java.util.BitSet;

import org.w3c.dom.Element;

import ixtazo.hubedition.runtimeplatform.DataReaderUtils;
import ixtazo.hubedition.runtimeplatform.ISimpleRecord;
import ixtazo.hubedition.runtimeplatform.VarValue;
import ixtazo.hubedition.runtimeplatform.db.IRecord;
import ixtazo.hubedition.runtimeplatform.db.ITypedRecord;
import ixtazo.noshttprequesthandler.records.RCUserLanguageRecord;

public final class STUserLanguageStructure implements Serializable, Cloneable, ITypedRecord<STUserLanguageStructure>, ISimpleRecord 
{
   public static void ensureInitialized ()
   {
   }
   
   public String ssValue;
   
   /**
    * This bitset is not initialized, meaning optimization is not being used.
    */
   public java.util.BitSet OptimizedAttributes = null;
   
   public STUserLanguageStructure()
   {
   
      // Starting from "" rather than null lets equals and hashCode work on a freshly built
      // instance.
      this.ssValue = "";
   }
   
   public RCUserLanguageRecord toRecord()
   {
      try
      {
         return new RCUserLanguageRecord(this);
      }
      catch (Exception e)
      {
         // Any exception from the record constructor goes to
         // WrappedException.wrapExceptionIfNeeded, and whatever that returns is cast to the record
         // type.
         return (RCUserLanguageRecord)ixtazo.hubedition.util.WrappedException.wrapExceptionIfNeeded(e);
      }
   }
   
   public BitSet[] getDefaultOptimizedValues()
   {
      // A new zero-length array is returned on every call, so there are no per-attribute
      // optimization bitsets to supply.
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
   
   public int read(ixtazo.hubedition.util.OSResultSet r, int index) throws ClassCastException
   {
      // The post-increment reads column index and hands back index + 1, so several structures can
      // read one row in turn; for example, index 3 reads column 3 and returns 4.
      ssValue = DataReaderUtils.readText(r, index++, "UserLanguage.Value", "");
      return index;
   }
   public void readDB(ixtazo.hubedition.util.OSResultSet r)
   {
      // Starts at the first column and ignores the returned index, since only one column is read.
      int index = 0;
      this.read(r, index);
   }
   
   public void readIM(STUserLanguageStructure r) throws Exception
   {
      this.ssValue = r.ssValue; // Value
   }
   
   @Override
   public boolean equals(Object obj)
   {
      if (obj == null || !(obj instanceof STUserLanguageStructure))
   		return false;
   	else
   	{
   		STUserLanguageStructure b = (STUserLanguageStructure)obj;
   		
   		// Only ssValue decides equality; OptimizedAttributes plays no part.
   		if (!(this.ssValue.equals(b.ssValue))) // Value
   			return false;
   		return true;
   	}
   }
   
   @Override
   public int hashCode()
   {
      try
      {
         return this.ssValue.hashCode(); // Value
      } catch (NullPointerException e)
      {
         // With a null ssValue the identity hash is used instead.
         return super.hashCode();
      }
   }
   
   public void recursiveReset() throws Exception
   {
   }
   
   public void internalRecursiveSave() throws Exception
   {
   }
   
   public STUserLanguageStructure duplicate() throws Exception
   {
      STUserLanguageStructure t = new STUserLanguageStructure();
      t.ssValue = ssValue; // Value
      // The copy shares the immutable String and always starts with no optimization bitset,
      // whatever this instance holds.
      t.OptimizedAttributes = null;
      return t;
   }
   
   public IRecord duplicate$IRecord() throws Exception
   {
      return this.duplicate();
   }
   
   public void toXml(Object parent, Element baseElem, String fieldName, int detailLevel)
   {
            
      Element recordElem = VarValue.appendChild(baseElem, "Structure");
      
      if (fieldName != null)
      {
         // The caller's spelling is kept for the debug.field attribute before the name is
         // lowercased for the optimization lookup.
         VarValue.appendAttribute(recordElem, "debug.field", fieldName);
         fieldName = fieldName.toLowerCase();
      }
      
      if (detailLevel > 0)
      {
   
         // The lookup key is the lowercased field name plus ".Value", so fieldName "Lang" checks
         // "lang.Value"; a null fieldName gives "null.Value".
         if (!(VarValue.fieldIsOptimized(parent, fieldName + ".Value")))
         {
         VarValue.appendAttribute(recordElem, "Value", ssValue, detailLevel, ixtazo.runtimecommon.TypeKind.Text); // Value
         }
         else
         {
         	VarValue.appendOptimizedAttribute(recordElem, "Value");
         }
         
      }
      else
      {
         // At detail level 0 or below, a deferred-evaluation placeholder is written instead of the
         // value.
         VarValue.appendDeferredEvaluationElement(recordElem);
      }
   
      return ;
   }
   
   public void evaluateFields(VarValue variable, Object parent, String baseName, String fields) throws java.lang.reflect.InvocationTargetException, IllegalAccessException, IllegalArgumentException
   {
   
      // Split fields
      String head = VarValue.getHead(fields);
      String tail = VarValue.getTail(fields);
      
      // The found flag is cleared first, and the tail is followed below only if the variable
      // reports it found after the "value" branch.
      variable.setFound(false);
   
          // The head is matched against lowercase "value", while the optimization key keeps
          // "Value".
          if (head.equals("value"))
      {
         // Verifies if the parent field is optimized
         if (!(VarValue.fieldIsOptimized(parent, baseName + ".Value")))
         	variable.setValue(this.ssValue);
         else
            // Sets the optimized flag
            variable.setOptimized(true);
      }
      if (variable.isFound() && tail != null)
      {
         // Delegates extra fields to "Value" variable
         variable.evaluateFields(this, head, tail);
      }
   }
   
   public Object clone() throws CloneNotSupportedException
   {
      // Object.clone is shallow, so the clone shares the same OptimizedAttributes reference,
      // whereas duplicate resets it to null.
      STUserLanguageStructure t = (STUserLanguageStructure)super.clone();
      return t;
   }
   
   /**
    * Identifies the Value attribute for attributeGet and fillFromOther.
    */
   private static final ixtazo.objectkeys.GlobalObjectKey IdValue = ixtazo.objectkeys.GlobalObjectKey.parse("ayHvsX_WTkWfAafwJ0YI1g*u0zQ3I1CrABU3xrLvbyByg"); // Value
   
   public boolean changedAttributeGet(ixtazo.objectkeys.GlobalObjectKey key) throws Exception
   {
      throw new Exception("Method not Supported");
   }
   
   public boolean optimizedAttributeGet(ixtazo.objectkeys.GlobalObjectKey key) throws Exception
   {
      throw new Exception("Method not Supported");
   }
   
   public Object attributeGet(ixtazo.objectkeys.GlobalObjectKey key) throws Exception
   {   
     // Only IdValue is accepted, and every other key throws.
     if (key.equals(IdValue)) // Value
        return ssValue;
     else
        throw new Exception("Invalid key");
   }
   
   public void fillFromOther(IRecord other) throws Exception
   {
      // A null source leaves ssValue unchanged.
      if (other == null)
          return;
   
     // The other record's value for IdValue must be a String, otherwise the cast throws
     // ClassCastException.
     ssValue = (String)other.attributeGet(IdValue); // Value
   }
}
