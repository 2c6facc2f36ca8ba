/*
 * Runs a fixed set of device-integrity heuristics once, merges them into one boolean and records
 * which of them fired as a comma-separated list of check numbers. The lazy isRooted property
 * drives everything. It calls each private check, and each check logs its own finding through the
 * injected LogService. The results are then appended to the shared deviceSecurityState builder in
 * a fixed numbered order. getDeviceSecurityState reads isRooted first, so the builder is filled
 * before it is returned. The checks use the package manager through VSApp.context, the current
 * thread's stack, the process memory map listing, mount output and shell lookups, while Const
 * supplies the package lists and search directories.
 */
package com.ralrera.ralrera.security

import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import com.ralrera.ralrera.app.VSApp
import com.ralrera.ralrera.logService.LogService
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.io.InputStreamReader
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import java.util.Arrays
import java.util.NoSuchElementException
import java.util.Scanner
import java.security.cert.CertificateException

/**
 * Collects heuristics that indicate a rooted, hooked or tampered device.
 */
class RootedDeviceUtil(private val logService: LogService) {

    /**
     * Literal strings used below as class-name patterns, path fragments, command names and log
     * text are kept as byte arrays and decoded once when the instance is created.
     */
    private val x509CertificateName = byteArrayOf().decodeToString()
    private val playStoreAppId = byteArrayOf().decodeToString()
    private val rootAppDetected = byteArrayOf().decodeToString()
    private val binaryDetected = byteArrayOf().decodeToString()
    private val cydiaPackageName = byteArrayOf().decodeToString()
    private val xposedBridge = byteArrayOf().decodeToString()
    private val zygoteInitStackName = byteArrayOf().decodeToString()
    private val errorFormattingMountLine = byteArrayOf().decodeToString()
    private val pathHasRWPermissions = byteArrayOf().decodeToString()
    private val edHooker = byteArrayOf().decodeToString()
    private val frida = byteArrayOf().decodeToString()
    private val edxposed = byteArrayOf().decodeToString()
    private val xposed = byteArrayOf().decodeToString()
    private val mount = byteArrayOf().decodeToString()
    private val testKeys = byteArrayOf().decodeToString()
    private val magisk = byteArrayOf().decodeToString()
    private val proc = byteArrayOf().decodeToString()
    private val maps = byteArrayOf().decodeToString()
    private val which = byteArrayOf().decodeToString()
    private val so = byteArrayOf().decodeToString()
    private val jar = byteArrayOf().decodeToString()
    /**
     * Each entry is the encoded public key of an accepted signing certificate, and
     * appProperlySigned compares the installed signer's key byte for byte against every entry.
     */
    private val apkSigningCertificatesWhiteList = arrayOf(byteArrayOf())

    // Comma separated numbers of the checks that reported a problem
    private var deviceSecurityState = StringBuilder(11)

    /**
     * Computed on first access and cached, so the checks and the appends to deviceSecurityState
     * happen only once per instance; the default synchronized lazy mode also stops two threads
     * that arrive together from appending twice. For example, if only checks 2 and 10 fire, the
     * state reads "2,10," and the value is true.
     */
    val isRooted: Boolean by lazy {
        // Every check runs so that all findings end up in the security state
        val hookedStackTrace = isHookedStackTrace()
        val rootManagementApps = detectRootManagementApps()
        val dangerousApps = detectPotentiallyDangerousApps()
        val binaryFound = checkForBinary("")
        val rwPaths = checkForRWPaths()
        val testKeysFound = detectTestKeys()
        val suExists = checkSuExists()
        val magiskBinary = checkForMagiskBinary()
        val suspiciousLibs = checkSuspiciousAppLibs()
        val wrongSigned = isWrongSigned()
        val untrustedMarket = isNotInstalledFromTrustedMarket()
        if (hookedStackTrace) {
            deviceSecurityState.append("1,")
        }
        if (rootManagementApps) {
            deviceSecurityState.append("2,")
        }
        if (dangerousApps) {
            deviceSecurityState.append("3,")
        }
        if (binaryFound) {
            deviceSecurityState.append("4,")
        }
        if (rwPaths) {
            deviceSecurityState.append("5,")
        }
        if (testKeysFound) {
            deviceSecurityState.append("6,")
        }
        if (suExists) {
            deviceSecurityState.append("7,")
        }
        if (magiskBinary) {
            deviceSecurityState.append("8,")
        }
        if (suspiciousLibs) {
            deviceSecurityState.append("9,")
        }
        if (wrongSigned) {
            deviceSecurityState.append("10,")
        }
        if (untrustedMarket) {
            deviceSecurityState.append("11,")
        }
        // Combined only after every check has run and been recorded, so short-circuiting here
        // skips no work.
        return@lazy hookedStackTrace
                || rootManagementApps
                || dangerousApps
                || binaryFound
                || rwPaths
                || testKeysFound
                || suExists
                || magiskBinary
                || suspiciousLibs
                || wrongSigned
                || untrustedMarket
    }

    /**
     * Starts from "not officially signed" and clears that only when exactly one signer is present
     * and its key is whitelisted. Several signers, no signer, a missing package or a certificate
     * parsing error therefore all count as wrongly signed.
     */
    private fun isWrongSigned(): Boolean {
        var isNotOfficiallySigned = true
        try {
            // From API 28 the signing-certificate API is used; a null signingInfo becomes an empty
            // array, which then fails the single-signer test below.
            val signatures: Array<Signature> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                VSApp.context.packageManager.getPackageInfo(VSApp.context.packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo?.apkContentsSigners ?: arrayOf()
            }
            else {
                @Suppress("DEPRECATION")
                VSApp.context.packageManager.getPackageInfo(VSApp.context.packageName, PackageManager.GET_SIGNATURES).signatures
            }

            val cf = CertificateFactory.getInstance(x509CertificateName)
            if (signatures.size == 1) {
                val c = cf.generateCertificate(
                    ByteArrayInputStream(signatures.first().toByteArray())
                )
                isNotOfficiallySigned = !appProperlySigned(c)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            logService.error(e.message ?: "PackageManager.NameNotFoundException")
        } catch (e: CertificateException) {
            logService.error(e.message ?: "Certificate exception")
        }

        if (isNotOfficiallySigned) {
            logService.warning("Root check: apk is not signed with official key!")
        }
        return isNotOfficiallySigned
    }

    /**
     * Check for binary in all known paths.
     */
    private fun checkForBinary(filename: String): Boolean {
        // Walks every directory from Const.paths without stopping at the first hit, so each
        // location holding the file is logged, and it returns true if at least one exists.
        var fileExists = false
        for (path in Const.paths) {
            val completePath = path + filename
            val f = File(path, filename)
            val exists = f.exists()
            if (exists) {
                logService.debug("Root check: $completePath " + binaryDetected)
                fileExists = true
            }
        }
        return fileExists
    }

    /**
     * Triggers all checks through isRooted if they have not run yet, and returns the recorded list
     * only when at least one check fired, otherwise an empty string.
     */
    fun getDeviceSecurityState(): String {
        if (isRooted) {
            return deviceSecurityState.toString()
        }
        return ""
    }

    /**
     * Whitelist entries are non-null arrays, so a null certificate or public key never matches and
     * the result stays false.
     */
    private fun appProperlySigned(c: Certificate?): Boolean {
        val encoded = c?.publicKey?.encoded
        var isProperlySigned = false
        for(pks in apkSigningCertificatesWhiteList) {
            if (Arrays.equals(pks, encoded)) {
                isProperlySigned = true
            }
        }

        return isProperlySigned
    }

    /**
     * On API 30 and later the initiating installer from the install-source info is used, and on
     * older releases the deprecated installer name. A null installer counts as untrusted;
     * otherwise the name must begin with the expected store id.
     */
    private fun isNotInstalledFromTrustedMarket(): Boolean {
        @Suppress("DEPRECATION")
        val installerPackageName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            VSApp.context.packageManager.getInstallSourceInfo(VSApp.context.packageName).initiatingPackageName
        } else {
            VSApp.context.packageManager.getInstallerPackageName(VSApp.context.packageName)
        }
        val isNotInstalledFromPlayStore = if (installerPackageName == null) true else !installerPackageName.startsWith(playStoreAppId)

        if (isNotInstalledFromPlayStore) {
            logService.warning("Root check: App is not installed from Playstore! Installer: $installerPackageName")
        }

        return isNotInstalledFromPlayStore
    }

    /**
     * Check the stack trace for hooking frameworks.
     */
    private fun isHookedStackTrace(): Boolean {
        // Scans the current thread's frames from top to bottom and returns on the first hit. A
        // second frame whose class equals the zygote init name means that entry point appears
        // twice, which is reported as Cydia Substrate; the other tests match substrings of class
        // names.
        val stackTrace = Thread.currentThread().stackTrace
        var zygoteInitCallCount = 0
        for (stackTraceElement in stackTrace) {
            val className = stackTraceElement.className
            if (className == zygoteInitStackName) {

                zygoteInitCallCount++
                if (zygoteInitCallCount == 2) {
                    logService.debug("Root check: Cydia Substrate in use!")
                    return true
                }
            }

            if (className.contains(cydiaPackageName)) {
                logService.debug("Root check: some method has been hooked using Cydia Substrate!")
                return true
            }

            if (className.contains(xposed)) {
                logService.debug("Root check: Xposed framework in use!")
                return true
            }
            if (className.contains(frida)
                || className.contains(edxposed)
                || className.contains(edHooker)
            ) {
                logService.debug("Root check: hook detected: $className!")
                return true
            }
        }
        return false
    }

    /**
     * Check the memory maps of this process for libraries of hooking frameworks.
     */
    private fun checkSuspiciousAppLibs(): Boolean {
        // The memory map listing of this process is located by placing the current pid between the
        // proc and maps fragments.
        val mapsPath = proc + android.os.Process.myPid() + maps
        var suspicious = false
        try {
            val reader = BufferedReader(FileReader(mapsPath))
            // Only lines ending in the library or archive suffix are examined. The text after the
            // last space is taken as the mapped file path; a line with no space is kept whole,
            // because lastIndexOf gives -1 and substring(0) returns everything.
            reader.forEachLine {
                if (it.endsWith(so) || it.endsWith(jar)) {
                    val str = it.substring(it.lastIndexOf(" ") + 1)
                    if (str.contains(cydiaPackageName) || str.contains(xposedBridge)) {
                        logService.debug("Root check: Cydia Substrate or Xposed file found: $str")
                        suspicious = true
                    }
                }
            }
            reader.close()
        } catch (e: IOException) {
            logService.error(e.message ?: "IOException")
        }

        return suspicious
    }

    /**
     * Check if device is running in test mode.
     */
    private fun detectTestKeys(): Boolean {
        // Build.TAGS may be null, which is treated as no test keys.
        val products: String? = Build.TAGS
        val test = products != null && products.contains(testKeys)
        if (test) {
            logService.debug("Root check: Test device environment!")
        }
        return test
    }

    /**
     * Check if a shell lookup command finds the SU binary.
     */
    private fun checkSuExists(): Boolean {
        // Any output line from the lookup command means su was found, and an empty output gives
        // false. Any Throwable, such as a missing command, also yields false, and the finally
        // block destroys the process on every path.
        var process: Process? = null
        return try {
            process = Runtime.getRuntime().exec(arrayOf(which, Const.BINARY_SU))
            val isSuExists = BufferedReader(InputStreamReader(process.inputStream)).readLine() != null
            if (isSuExists) {
                logService.debug("Root check: Super user exists on this device!")
            }
            isSuExists
        } catch (t: Throwable) {
            false
        } finally {
            process?.destroy()
        }
    }

    /**
     * Check for re-mounting of directory as r/w;
     */
    private fun checkForRWPaths(): Boolean {
        // No mount output means the check reports nothing. Each line is split on single spaces,
        // and fields 2 and 5 serve as mount point and options; for example, "dev on /system type
        // ext4 (ro,seclabel)" gives "/system" and "(ro,seclabel)".
        val lines = mountReader() ?: return false

        var suExists = false
        for (line in lines) {
            val args = line.split(" ")

            //line is improperly formed
            if (args.size < 6) {
                logService.debug("Root check: $errorFormattingMountLine $line")
                continue
            }
            val mountPoint = args[2]
            var mountOptions = args[5]
            for (path in Const.pathsThatShouldNotBeWritable) {
                if (mountPoint.equals(path, ignoreCase = true)) {
                    // Parentheses are stripped so "(ro,seclabel)" becomes "ro,seclabel" and splits
                    // into single options before comparing.
                    mountOptions = mountOptions.replace("(", "").replace(")", "")
                    for (option in mountOptions.split(",")) {
                        if (option.equals("", ignoreCase = true)) {
                            suExists = true
                            logService.debug("Root check: $path $pathHasRWPermissions $line")
                            // Leaves only the options loop; the remaining protected paths and
                            // mount lines are still examined, so every matching line gets logged.
                            break
                        }
                    }
                }
            }
        }
        return suExists
    }

    /**
     * Runs the mount command, reads its output through a Scanner and splits the returned token on
     * newlines. An IO failure, an exhausted stream (next throws NoSuchElementException) or an
     * illegal argument is logged and yields null, so the caller skips the check.
     */
    private fun mountReader(): Array<String>? {
        return try {
            val mountedInputStream = Runtime.getRuntime().exec(mount).inputStream
                ?: return null
            val `in` = Scanner(mountedInputStream).useDelimiter("")
            val next = `in`.next()
            next.split("\n").toTypedArray()
        } catch (e: IOException) {
            logService.error(e.message ?: "IOException")
            null
        } catch (e: NoSuchElementException) {
            logService.error(e.message ?: "NoSuchElementException")
            null
        } catch (e: IllegalArgumentException) {
            logService.error(e.message ?: "IllegalArgumentException")
            null
        }
    }

    /**
     * Check for known root management packages.
     */
    private fun detectRootManagementApps(): Boolean {
        return isAnyPackageFromListInstalled(Const.knownRootAppsPackages)
    }

    /**
     * Check for known potentially dangerous packages.
     */
    private fun detectPotentiallyDangerousApps(): Boolean {
        return isAnyPackageFromListInstalled(Const.knownDangerousAppsPackages)
    }

    private fun checkForMagiskBinary(): Boolean {
        return checkForBinary(magisk)
    }

    /**
     * Check a list of packages, returning true if any of them are installed.
     *
     */
    private fun isAnyPackageFromListInstalled(packages: Array<String>): Boolean {
        // Probes every package instead of stopping at the first installed one, so each detected
        // name is logged; NameNotFoundException just means that package is absent.
        val pm = VSApp.context.packageManager
        var isInstalled = false
        for (packageName in packages) {
            try {
                pm.getPackageInfo(packageName, 0)
                logService.debug("Root check: $packageName " + rootAppDetected)
                isInstalled = true
            } catch (e: PackageManager.NameNotFoundException) {
            }
        }
        return isInstalled
    }

    /**
     * Class holds the unmodifiable Lists used in this utility.
     */
    class Const private constructor() {
        /**
         * Static lists shared by all checks; the private constructor prevents instances of Const.
         */
        companion object {
            const val BINARY_SU = ""
            val knownRootAppsPackages: Array<String> = arrayOf(
            )
            val knownDangerousAppsPackages: Array<String> = arrayOf(
            )

            /**
             * Traditional locations of SU binary.
             */
            private val suPaths: Array<String> = arrayOf(
            )
            val pathsThatShouldNotBeWritable: Array<String> = arrayOf(
            )

            /**
             * Environment variable holding additional search paths.
             */
            private val path: String = byteArrayOf().decodeToString()

            /**
             * @return loaded paths.
             */
            val paths: List<String>
                get() {
                    // Recomputed on every access. It starts from a fresh mutable copy of suPaths
                    // and then adds the colon-separated entries of the environment variable, each
                    // given a trailing slash where it lacks one; for example, "/sbin:/vendor/bin/"
                    // adds "/sbin/" and "/vendor/bin/".
                    val suPaths = suPaths
                    var allKnownSuPaths = suPaths.toMutableList()

                    val systemPaths = System.getenv(path)
                    // An unset or empty variable adds no directories, leaving just the fixed list.
                    if (systemPaths != null && "" != systemPaths) {
                        for (systemPath in systemPaths.split(":")) {
                            val newPath = if (systemPath.endsWith("/")) systemPath else "$systemPath/"
                            if(!allKnownSuPaths.contains(systemPath))
                                allKnownSuPaths.add(newPath)
                        }
                    }

                    return allKnownSuPaths
                }
        }
    }
}
