/*
 * Implements CryptoProvider by loading each JCA class by name, calling its static
 * getInstance(String) through reflection and casting the result. On any failure, each method
 * rethrows the throwable's cause, such as the exception Method.invoke wraps in
 * InvocationTargetException, through sneakyThrow, so checked exceptions like
 * NoSuchAlgorithmException escape without being declared.
 */
package app.model;

import java.security.AlgorithmParameters;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.Signature;
import java.security.cert.CertificateFactory;

/**
 * Looks up JCA services through reflection, rethrowing the underlying cause
 * of any failure unchecked.
 */
public final class ReflectiveCryptoProvider implements CryptoProvider {

  @Override
  public final AlgorithmParameters getAlgorithmParameters(String algorithm) {
    try {
      return (AlgorithmParameters) Class.forName("java.security.AlgorithmParameters")
          .getMethod("getInstance", String.class).invoke(null, algorithm);
    } catch (Throwable e) {
      // When the caught throwable has no cause, it is rethrown itself, so the failure is never
      // swallowed.
      Throwable cause = e.getCause();
      throw sneakyThrow(cause != null ? cause : e);
    }
  }

  @Override
  public final KeyFactory getKeyFactory(String algorithm) {
    try {
      return (KeyFactory) Class.forName("java.security.KeyFactory")
          .getMethod("getInstance", String.class).invoke(null, algorithm);
    } catch (Throwable e) {
      Throwable cause = e.getCause();
      throw sneakyThrow(cause != null ? cause : e);
    }
  }

  @Override
  public final MessageDigest getMessageDigest(String algorithm) {
    try {
      return (MessageDigest) Class.forName("java.security.MessageDigest")
          .getMethod("getInstance", String.class).invoke(null, algorithm);
    } catch (Throwable e) {
      Throwable cause = e.getCause();
      throw sneakyThrow(cause != null ? cause : e);
    }
  }

  @Override
  public final Signature getSignature(String algorithm) {
    try {
      return (Signature) Class.forName("java.security.Signature")
          .getMethod("getInstance", String.class).invoke(null, algorithm);
    } catch (Throwable e) {
      Throwable cause = e.getCause();
      throw sneakyThrow(cause != null ? cause : e);
    }
  }

  @Override
  public final CertificateFactory getCertificateFactory(String type) {
    try {
      return (CertificateFactory) Class.forName("java.security.cert.CertificateFactory")
          .getMethod("getInstance", String.class).invoke(null, type);
    } catch (Throwable e) {
      Throwable cause = e.getCause();
      throw sneakyThrow(cause != null ? cause : e);
    }
  }

  // Throws any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the original throwable is thrown unchanged; the
    // RuntimeException return type only lets callers write throw sneakyThrow(...) so the compiler
    // sees the catch block end.
    throw (T) thrown;
  }
}
