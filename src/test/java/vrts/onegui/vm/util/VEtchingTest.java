/*
 * Serializes VEtching's OUT and IN constants through one object stream, reads them back, and
 * requires the very same instances with assertSame, not just equal ones.
 */
package vrts.onegui.vm.util;

import static org.junit.Assert.assertSame;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

public class VEtchingTest {

	/** A saved and restored constant is the constant itself. */
	@Test
	public void restoredConstantIsTheConstant() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		out.writeObject(VEtching.OUT);
		out.writeObject(VEtching.IN);
		// Closing flushes the object stream, so toByteArray holds both written objects.
		out.close();
		ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
		assertSame(VEtching.OUT, in.readObject());
		assertSame(VEtching.IN, in.readObject());
	}
}
