/*
 * Checks the generated record, structure and record-list types without a server. Records are read
 * from live JDBC rows of an in-memory H2 table, copied by key, by fill and by duplicate, used as
 * hash keys, rendered as debugger XML, and turned into arrays through Java serialization. The
 * `file` helper builds the reference request-file record that several tests compare against.
 */
package ixtazo.noshttprequesthandler;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import ixtazo.hubedition.runtimeplatform.VarValue;
import ixtazo.hubedition.util.OSResultSet;
import ixtazo.hubedition.util.TypeInformation;
import ixtazo.noshttprequesthandler.recordlists.RLUserLanguageRecordList;
import ixtazo.noshttprequesthandler.records.RCRequestFileRecord;
import ixtazo.noshttprequesthandler.records.RCUserLanguageRecord;
import ixtazo.objectkeys.GlobalObjectKey;

public class DataTypesTest
{
	/**
	 * Sets all four structure fields so the record equals one read back from a row. The size is
	 * the character count, which matches the UTF-8 byte count only for ASCII content such as
	 * "abc".
	 */
	private static RCRequestFileRecord file(String name, String content)
	{
		RCRequestFileRecord record = new RCRequestFileRecord();
		record.ssSTRequestFile.ssFileName = name;
		record.ssSTRequestFile.ssFileType = "text/plain";
		record.ssSTRequestFile.ssFileSize = content.length();
		record.ssSTRequestFile.ssBinaryContent = content.getBytes(StandardCharsets.UTF_8);
		return record;
	}

	@Test
	public void readsRecordsFromDatabaseRowsWithDefaultsForNull() throws Exception
	{
		// An unnamed-option H2 in-memory database is dropped when its last connection closes, so
		// the table exists only inside this try block.
		try (Connection connection = DriverManager.getConnection("jdbc:h2:mem:rows"))
		{
			connection.createStatement().execute("CREATE TABLE FILES(NAME VARCHAR(50), TYPE VARCHAR(50), SIZE INT, CONTENT VARBINARY(50))");
			PreparedStatement insert = connection.prepareStatement("INSERT INTO FILES VALUES (?, ?, ?, ?)");
			// One full row and one row of SQL NULLs, so the test can check both real values and
			// the defaults that null columns give.
			for (Object[] row : new Object[][] { { "a.txt", "text/plain", 3, "abc".getBytes() }, { null, null, null, null } })
			{
				for (int i = 0; i < row.length; i++)
					insert.setObject(i + 1, row[i]);
				insert.executeUpdate();
			}
			// Sorting by SIZE descending with nulls last puts the size-3 row first and the
			// all-null row second, so the two next() calls see them in a known order.
			ResultSet rows = connection.createStatement().executeQuery("SELECT * FROM FILES ORDER BY SIZE DESC NULLS LAST");
			// The wrapper is built before the cursor moves, and readDB reads whatever row is
			// current, so rows.next() must come before each read.
			OSResultSet row = new OSResultSet(rows);
			rows.next();
			RCRequestFileRecord read = new RCRequestFileRecord();
			read.readDB(row);
			assertEquals(file("a.txt", "abc"), read);
			RCUserLanguageRecord language = new RCUserLanguageRecord();
			// The same row read as a user-language record gives the first column's text, "a.txt".
			language.readDB(row);
			assertEquals("a.txt", language.ssSTUserLanguage.ssValue);

			rows.next();
			// Reusing `read` checks that readDB overwrites every field: null columns must reset it
			// to the defaults of a new record rather than leave "a.txt" behind.
			read.readDB(row);
			assertEquals(new RCRequestFileRecord(), read);
			language.readDB(row);
			assertEquals("", language.ssSTUserLanguage.ssValue);
		}
	}

	@Test
	public void copiesByKeyAndByDuplicate() throws Exception
	{
		RCRequestFileRecord original = file("a.txt", "abc");
		// assertSame shows that attributeGet hands out the record's own structure object, not a
		// copy.
		Object structure = original.attributeGet(GlobalObjectKey.parse("2UmDmepsh0WSfJ_D1JexCA*9j9AufyEKZqE5im1IQi8TA"));
		assertSame(original.ssSTRequestFile, structure);
		// A key with the same first part but an unknown part after the '*' must throw. The test
		// accepts any exception type.
		assertThrows(Exception.class, () -> original.attributeGet(GlobalObjectKey.parse("2UmDmepsh0WSfJ_D1JexCA*other")));

		RCRequestFileRecord filled = new RCRequestFileRecord();
		filled.fillFromOther(original);
		assertEquals(original, filled);
		RCUserLanguageRecord language = new RCUserLanguageRecord();
		language.ssSTUserLanguage.ssValue = "pt";
		RCUserLanguageRecord filledLanguage = new RCUserLanguageRecord();
		filledLanguage.fillFromOther(language);
		assertEquals("pt", filledLanguage.ssSTUserLanguage.ssValue);

		// duplicate copies the byte array: the two arrays differ in identity but are equal in
		// content, while clone shares the array. Because equals still holds across different
		// arrays, equality compares array content, so changing one byte of the copy makes the
		// records unequal and leaves the original untouched.
		RCRequestFileRecord duplicate = original.duplicate();
		assertEquals(original, duplicate);
		assertNotSame(original.ssSTRequestFile.ssBinaryContent, duplicate.ssSTRequestFile.ssBinaryContent);
		assertSame(original.ssSTRequestFile.ssBinaryContent, ((RCRequestFileRecord) original.clone()).ssSTRequestFile.ssBinaryContent);
		duplicate.ssSTRequestFile.ssBinaryContent[0] = 'x';
		assertNotEquals(original, duplicate);
	}

	@Test
	public void equalRecordsAndStructuresAreOneHashKey() throws Exception
	{
		RCRequestFileRecord file = file("a.txt", "abc");
		RCUserLanguageRecord language = new RCUserLanguageRecord();
		language.ssSTUserLanguage.ssValue = "pt";
		// The set holds the originals and is probed with duplicates, which only works if equals
		// and hashCode agree on content for records and structures alike.
		Set<Object> keys = new HashSet<Object>(List.of(file, file.ssSTRequestFile, language, language.ssSTUserLanguage));
		assertTrue(keys.containsAll(List.of(file.duplicate(), file.ssSTRequestFile.duplicate(), language.duplicate(), language.ssSTUserLanguage.duplicate())));
	}

	@Test
	public void debuggerViewOfARecord() throws Exception
	{
		Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element root = document.createElement("root");
		RCRequestFileRecord record = file("a.txt", "abc");
		// At depth 2 the record element under root carries debug.field "Req", and its first child
		// is the structure element with one attribute per field. FileSize is rendered as the text
		// "3".
		record.toXml(null, root, "Req", 2);
		Element structure = (Element) root.getFirstChild().getFirstChild();
		assertEquals("Req", ((Element) root.getFirstChild()).getAttribute("debug.field"));
		assertEquals("a.txt", structure.getAttribute("FileName"));
		assertEquals("3", structure.getAttribute("FileSize"));
		assertEquals("YWJj", structure.getAttribute("BinaryContent"));

		root = document.createElement("root");
		// At depth 0 the structure is not expanded, and the record's only child is a
		// DeferredEvaluation element.
		record.toXml(null, root, "Req", 0);
		assertEquals("DeferredEvaluation", root.getFirstChild().getFirstChild().getNodeName());

		VarValue value = new VarValue();
		// The path is given in lower case. The second lookup reuses `value`, so a miss must clear
		// the found flag that the first lookup set.
		record.evaluateFields(value, null, "req", "requestfile.filename");
		assertTrue(value.isFound());
		assertEquals("a.txt", value.getValue());
		record.evaluateFields(value, null, "req", "requestfile.nothing");
		assertFalse(value.isFound());
	}

	@Test
	public void recordListToArrayAndBackAndThroughSerialization() throws Exception
	{
		// Each array element goes through the lambda to become one record, in order.
		RLUserLanguageRecordList list = RLUserLanguageRecordList.toList(TypeInformation.get(String.class), new String[] { "en", "pt" }, text -> {
			RCUserLanguageRecord record = new RCUserLanguageRecord();
			record.ssSTUserLanguage.ssValue = text;
			return record;
		});
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// The round trip through Java serialization requires the list and its records to be
		// serializable and to keep their order.
		new ObjectOutputStream(bytes).writeObject(list);
		list = (RLUserLanguageRecordList) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		assertArrayEquals(new String[] { "en", "pt" }, list.toArray(TypeInformation.get(String.class), record -> record.ssSTUserLanguage.ssValue));
		// A null array gives an empty list.
		assertEquals(0, RLUserLanguageRecordList.toList(TypeInformation.get(String.class), null, text -> null).getLength());
	}
}
