/*
 * Downloads the sign-up policy PDF into a temporary file and yields a file Uri for it. Callers
 * must run prepare before execute. The file reference is kept between runs, so each run without a
 * new prepare reuses the same file.
 */
package auth2

import android.net.Uri
import io.reactivex.rxjava3.core.Single
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.EcoApiService
import usecase.SingleUseCase

class SignupPolicyUseCase @Inject constructor(
    private val repository: EcoApiService
): SingleUseCase<Unit, Uri>() {

    /**
     * The file the policy PDF is written to; set by prepare.
     */
    private var policyFile: File? = null

    /**
     * Creates the cache file for the policy; must finish before execute.
     */
    suspend fun prepare() {
        // This runs on the IO dispatcher because creating the file touches the disk. Each call
        // makes a new file and replaces the previous reference.
        policyFile = withContext(Dispatchers.IO) { File.createTempFile("signup_policy", ".pdf") }
    }

    /**
     * The Unit parameter is ignored; the policy body is written to the prepared file, whose Uri is
     * the result.
     */
    override fun buildUseCase(params: Unit): Single<Uri> {
       val file = checkNotNull(policyFile) { "prepare() must run first" }
       // Both use blocks close the response body and the file stream even if copying throws; the
       // output stream writes the file from its start, so a repeated run replaces the earlier PDF.
       return repository.getSignupPolicy().map { body ->
           body.use { source -> file.outputStream().use { source.byteStream().copyTo(it) } }
           Uri.fromFile(file)
       }
    }

}
